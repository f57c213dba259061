/*
 * Declares the Room DAO for FavoriteRange rows, keyed by _id: replace on single inserts, ignore on
 * list inserts, and soft deletion by setting description to 'REMOVED'.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.data.remote.FavoriteRange

@Dao
interface FavoriteRangeDao:BaseDao<FavoriteRange> {
    /**
     * Replace on conflict, so re-adding a marked range overwrites its 'REMOVED' description.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favRange: FavoriteRange)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(favRanges: List<FavoriteRange>)


    @Query(value = "SELECT COUNT(*) FROM FavoriteRange WHERE description is not 'REMOVED'")
    suspend fun getCount(): Int

    @Query("SELECT * FROM FavoriteRange WHERE description is not 'REMOVED'")
    suspend fun getActualRanges(): List<FavoriteRange>

    @Query(value = "SELECT * FROM FavoriteRange")
    suspend fun getAllRanges(): List<FavoriteRange>

    /**
     * The count is returned as Boolean, so any non-zero count is true; IS NOT keeps rows with a
     * NULL description as present.
     */
    @Query("SELECT COUNT(*) FROM FavoriteRange WHERE _id = :rangeId AND description is not 'REMOVED'")
    suspend fun exists(rangeId: String): Boolean

    @Query(value = "SELECT * FROM FavoriteRange WHERE description = 'REMOVED'")
    suspend fun getDeleted(): List<FavoriteRange>

    /**
     * Returns the number of rows updated, 0 if no row has that _id.
     */
    @Query("UPDATE FavoriteRange SET description='REMOVED' WHERE _id = :rangeId")
    suspend fun markDeleted(rangeId: String):Int

    @Query("DELETE FROM FavoriteRange")
    suspend fun annihilate()

}
