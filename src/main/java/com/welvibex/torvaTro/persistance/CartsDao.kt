/*
 * Suspending Room queries for Cart rows, which carry a syncStateId. State 3 marks the rows that
 * getAllProjects hides and getDeleted returns.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount

@Dao
interface CartsDao : BaseDao<Cart> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(carts: List<Cart>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cart: Cart)

    @Query("SELECT * FROM Cart WHERE syncStateId = :syncStateId")
    suspend fun getProjectsByState(syncStateId: Int): List<Cart>

    /**
     * Lists the newest createdDate first.
     */
    @Query("SELECT * FROM Cart WHERE syncStateId != 3 ORDER BY createdDate DESC")
    suspend fun getAllProjects(): List<Cart>

    @Query("SELECT * FROM Cart")
    suspend fun getAll(): List<Cart>

    @Query("DELETE FROM Cart")
    suspend fun annihilate()

    @Query("SELECT * FROM Cart WHERE id = :id")
    suspend fun get(id: String): Cart

    /**
     * Returns the same state that getAllProjects filters out.
     */
    @Query("SELECT * from Cart where syncStateId == '3'")
    suspend fun getDeleted(): List<Cart>

    /**
     * Changes every cart with this accountId and returns how many rows changed, which is 0 if none
     * match. CartAccount has to be stored through a type converter.
     */
    @Query("UPDATE Cart SET account = :account, lastModifiedDate = :lastModifiedDate WHERE accountId = :accountId")
    suspend fun updateByAccountId(accountId: String, account: CartAccount, lastModifiedDate: Long): Int
}
