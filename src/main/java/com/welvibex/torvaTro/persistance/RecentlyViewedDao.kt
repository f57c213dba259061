/*
 * Suspend Room access to the RecentlyViewed table: insert or replace rows, read all rows in no set
 * order, or clear the table.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.RecentlyViewed

@Dao
interface RecentlyViewedDao: BaseDao<RecentlyViewed>{

    /**
     * An id of 0 is bound as NULL, and a row that clashes with an existing one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recentlyViewed: RecentlyViewed)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(recentlyViewed: List<RecentlyViewed>)

    @Query("SELECT * FROM RecentlyViewed")
    suspend fun getAll(): List<RecentlyViewed>

    @Query("DELETE FROM RecentlyViewed")
    suspend fun delete()
}
