/*
 * Room data access for project quotes that keeps rows with syncStateId 6 apart from the rest.
 * getAll and getByProjectId exclude those rows, getDeleted returns only them and annihilate
 * removes them. The single insert replaces a conflicting row, while the list insert uses Room's
 * default strategy and aborts on a conflict.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.ProjectQuote

@Dao
interface ProjectQuoteDao: BaseDao<ProjectQuote>{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(qoute: ProjectQuote)

    @Query("SELECT * FROM projectQuote where syncStateId <> 6")
    suspend fun getAll(): List<ProjectQuote>

    @Query("SELECT * FROM projectQuote where syncStateId = 6")
    suspend fun getDeleted(): List<ProjectQuote>

    @Query("DELETE FROM projectQuote WHERE syncStateId = 6")
    suspend fun annihilate()

    @Insert
    suspend fun insert(qoute: List<ProjectQuote>)

    @Query("SELECT * FROM projectQuote WHERE syncStateId = :syncStateId")
    suspend fun getQuotesByState(syncStateId: Int): List<ProjectQuote>

    /**
     * Unlike getByProjectId, this query returns a project's quotes in every sync state, including
     * 6.
     */
    @Query("SELECT * FROM projectQuote WHERE projectId = :projectId")
    suspend fun getByProjectIdTemp(projectId: String): List<ProjectQuote>?
    @Query("SELECT COUNT(projectId) FROM projectQuote WHERE projectId = :projectId")
    suspend fun getCountByProject(projectId: String): Int

    @Query("SELECT * FROM projectQuote where projectId = :projectId and SyncStateId <> 6" )
    suspend fun getByProjectId(projectId: String): List<ProjectQuote>?

    @Query("SELECT * FROM projectQuote")
    suspend fun getAllProjectQuotes(): List<ProjectQuote>?


}
