/*
 * Blocking Room queries for the Business table: inserts that replace on conflict, deletes, lookup
 * by _id, a row count and the largest _kmd value.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.Business

@Dao
interface BusinessDao : BaseDao<Business> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(businesses: List<Business>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(business: Business)

    @Delete
    fun delete(business: List<Business>)

    @Query("Select * from Business")
    fun getAllBlocking(): List<Business>

    /**
     * Empties the whole table, unlike delete(list), which removes only the given rows by primary
     * key.
     */
    @Query("Delete from Business")
    fun delete()

    @Query("Select * from  Business where _id = :businessId limit 1")
    fun getBusinessById(businessId: String):Business

    @Query("Select count(*) from Business")
    fun getCount() : Int

    /**
     * Returns null when the table has no rows.
     */
    @Query("Select max(_kmd) from Business")
    fun getMaxLMT(): String?
}
