/*
 * Room queries for FavoriteDocument rows, where markedDeleted equal to 1 marks a soft delete:
 * markDeleted sets that flag by docReference, getActualDocs and exists skip flagged rows, and
 * getDeleted returns only them.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.data.remote.FavoriteDocument

@Dao
interface FavoriteDocsDao : BaseDao<FavoriteDocument> {
    @Query("SELECT * FROM FavoriteDocument")
    suspend fun getAllDocs(): List<FavoriteDocument>

    @Query("SELECT * FROM FavoriteDocument WHERE markedDeleted != 1")
    suspend fun getActualDocs(): List<FavoriteDocument>

    /**
     * Counts flagged rows too, so it can exceed the size of getActualDocs.
     */
    @Query("SELECT count(*) FROM FavoriteDocument")
    suspend fun getCount(): Int

    @Query("SELECT * FROM FavoriteDocument WHERE markedDeleted == 1")
    suspend fun getDeleted(): List<FavoriteDocument>

    /**
     * Returns the number of rows changed, 0 when no row has that docReference.
     */
    @Query("UPDATE FavoriteDocument SET markedDeleted = 1 where docReference = :docReference")
    suspend fun markDeleted(docReference: String): Int

    @Query("SELECT EXISTS (SELECT 1 FROM FavoriteDocument WHERE docReference = :docReference AND markedDeleted != 1)")
    suspend fun exists(docReference: String): Boolean

    /**
     * REPLACE swaps out a row with a clashing key, so re-adding a document overwrites the stored
     * one, markedDeleted included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favDoc: FavoriteDocument)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favDocs: List<FavoriteDocument>)

    /**
     * Physically removes every row, flagged or not, unlike markDeleted.
     */
    @Query("DELETE FROM FavoriteDocument")
    suspend fun annihilate()
}
