/*
 * Room access to the AdditionalService table: a bulk insert that replaces on conflict, a full read
 * and a full delete, all of them suspending.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.AdditionalService

@Dao
interface AdditionalServiceDao : BaseDao<AdditionalService> {
    /**
     * A new row whose _id already exists overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(additionalServices: List<AdditionalService>)

    @Query("SELECT * FROM AdditionalService")
    suspend fun getAllBlocking(): List<AdditionalService>

    @Query("DELETE FROM AdditionalService")
    suspend fun deleteAll()
}
