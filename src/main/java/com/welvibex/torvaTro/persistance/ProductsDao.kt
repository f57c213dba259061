/*
 * Room data access for Product rows, mostly suspending: reads of all products or one by id,
 * counts, inserts, deletes and a quantity update by id. observeProducts returns LiveData that
 * re-emits the full list when the Product table changes. delete() is the only blocking write.
 */
package com.welvibex.torvaTro.persistance

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.welvibex.torvaTro.base.model.Product

@Dao
interface ProductsDao :  BaseDao<Product> {

    @Query("SELECT*FROM Product")
   suspend fun getAll(): List<Product>?

    @Query("DELETE FROM Product")
    suspend fun deleteAll()


    @Query("DELETE FROM Product")
     fun delete()

    @Insert
    suspend fun insert(products: List<Product>)

    @Insert
    suspend fun insert(product: Product)


    @Delete
    suspend fun delete(product: Product)

    /**
     * COUNT(id) skips rows whose id is NULL, while getRowCount's COUNT(*) counts every row, so the
     * two counts can differ.
     */
    @Query("SELECT COUNT(id) FROM Product")
    suspend fun getNumberOfProducts(): Int

    @Query("SELECT * FROM Product WHERE id = :productId LIMIT 1")
    suspend fun getByProductId(productId: String): Product?

    @Query("SELECT COUNT(*) FROM Product")
    suspend fun getRowCount(): Long

    @Query("DELETE FROM Product WHERE id = :productId")
    suspend fun removeProductById(productId: String)


    @Query("UPDATE Product SET quantity = :quantity WHERE id = :productId")
    suspend fun updateQuantity(
        quantity: Int,
        productId: String
    )

    @Query("SELECT * FROM Product")
    fun observeProducts(): LiveData<List<Product>>
}
