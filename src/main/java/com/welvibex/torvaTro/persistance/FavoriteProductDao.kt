/*
 * Declares the Room DAO for favourite products, using the same marker scheme as the FAQ DAO. A
 * productTitle of 'REMOVED' flags a row as deleted, and every read except getAllProducts filters
 * on it. The single-item insert replaces a conflicting row, while the list insert skips conflicts.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.data.remote.FavoriteProduct

@Dao
interface FavoriteProductDao : BaseDao<FavoriteProduct> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favProd: FavoriteProduct)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(items: List<FavoriteProduct>)

    @Query("SELECT COUNT(*) FROM FavoriteProduct WHERE productTitle <> 'REMOVED'")
    suspend fun getCount(): Int

    @Query("SELECT * FROM FavoriteProduct")
    suspend fun getAllProducts(): List<FavoriteProduct>


    @Query("SELECT * FROM FavoriteProduct WHERE productTitle <> 'REMOVED'")
    suspend fun getActualProducts(): List<FavoriteProduct>


    /**
     * Room maps the count to a Boolean, true for any non-zero count.
     */
    @Query("SELECT COUNT(*) FROM FavoriteProduct WHERE productId = :productId AND productTitle <> 'REMOVED'")
    suspend fun exists(productId: String): Boolean

    @Query("SELECT * FROM FavoriteProduct WHERE productTitle = 'REMOVED'")
    suspend fun getDeleted(): List<FavoriteProduct>


    /**
     * Returns the number of rows the UPDATE changed, 0 when productId is unknown.
     */
    @Query("UPDATE FavoriteProduct SET productTitle='REMOVED' WHERE productId = :productId")
    suspend fun markDeleted(productId: String) : Int

    @Query("DELETE FROM FavoriteProduct")
    suspend fun annihilate()
}
