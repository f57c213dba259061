/*
 * Suspend Room access to the RecommendedApp table: insert or replace a list of rows, read every
 * row sorted by title, or delete all rows.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.RecommendedApp

@Dao
interface RecommendedAppDao: BaseDao<RecommendedApp>{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<RecommendedApp>)

    /**
     * Rows with a null title sort first under SQLite ordering.
     */
    @Query("SELECT * FROM RecommendedApp ORDER BY title")
    suspend fun getAllBlocking(): List<RecommendedApp>

    @Query("DELETE FROM RecommendedApp")
    suspend fun deleteAll()
}
