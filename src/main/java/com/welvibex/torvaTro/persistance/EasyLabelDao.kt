/*
 * Declares the Room queries for EasyLabel rows. It covers bulk and single inserts that overwrite
 * rows with the same key, lookups by project, state or sync flag, a per-project count and a full
 * wipe.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.welvibex.torvaTro.base.model.EasyLabel

@Dao
interface EasyLabelDao : BaseDao<EasyLabel?> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(easyLabels: List<EasyLabel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(easyLabel: EasyLabel?)

    @Query("SELECT * FROM EASYLABEL")
    suspend fun getAll(): List<EasyLabel>

    /**
     * Returns 0 when the project has no rows.
     */
    @Query("SELECT COUNT(*) FROM EASYLABEL WHERE projectId = :projectId")
    suspend fun getCountByProject(projectId: String): Int

    @Query("SELECT * FROM EASYLABEL WHERE stateId = :syncStateId")
    suspend fun getEasyLabelsByState(
        syncStateId: Int,
    ): List<EasyLabel>

    @Query("SELECT * FROM EASYLABEL WHERE projectId = :projectId")
    suspend fun getByProjectId(projectId: String): List<EasyLabel>

    /**
     * Narrower than getAllEasyLabels: both require isSynced = 0, but this query also needs stateId
     * 4, so its results are a subset of that method's.
     */
    @Query("SELECT * FROM EASYLABEL WHERE stateId = 4 AND isSynced = 0")
    suspend fun getDeleted(): List<EasyLabel>

    @Query("SELECT * FROM EASYLABEL WHERE isSynced = 0")
    suspend fun getAllEasyLabels(): List<EasyLabel>

    @Query("DELETE FROM EASYLABEL")
    suspend fun annihilate()
}
