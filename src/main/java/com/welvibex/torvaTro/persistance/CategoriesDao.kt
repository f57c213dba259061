/*
 * Blocking Room queries for the Category table: inserts that replace on conflict, deletes, a
 * listing for each business, a row count and the largest _kmd value.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.Category

@Dao
interface CategoriesDao :BaseDao<Category> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: List<Category>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: Category)

    @Delete
    fun delete(categories: List<Category>)

    /**
     * Returns only the categories whose businessId equals the argument.
     */
    @Query("Select * from Category where businessId =:businessId")
    fun getAllBlocking(businessId :String): List<Category>

    /**
     * Clears every category across all businesses.
     */
    @Query("Delete from Category")
    fun delete()

    @Query("Select count(*) from Category")
    fun getCount() : Int

    /**
     * Returns null when the table is empty.
     */
    @Query("Select max(_kmd) from Category")
    fun getMaxLMT(): String?
}
