/*
 * Blocking Room data access for Range rows in the Ranges table: inserts, a query by business and
 * category, a lookup by id, deletes, a count and the largest lmt value, which is null when the
 * table is empty.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.welvibex.torvaTro.base.model.Range

@Dao
interface RangesDao :  BaseDao<Range> {

    @Insert
    fun insert(range: Range)


    @Insert
    fun insert(range: List<Range>)

    @Query("SELECT * FROM Ranges WHERE businessId = :businessId and categoryId =:categoryId")
    fun getAllBlocking(categoryId : String, businessId : String): List<Range>

    @Query("SELECT * FROM Ranges WHERE id = :rangeId")
    fun get(rangeId : String): Range

    @Query("DELETE FROM Ranges")
    fun delete()

    @Delete
    fun delete(ranges: List<Range>)

    @Query("SELECT COUNT(id) FROM Ranges")
    fun getCount(): Int

    @Query("SELECT MAX(lmt) FROM Ranges")
    fun getMaxLMT(): String?
}
