/*
 * Declares Room queries for the homeTiles table: list insert, read all, lookup by name and two
 * ways to clear it.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.HomeTile

@Dao
interface HomeTilesDao: BaseDao<HomeTile> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(additionalServices: List<HomeTile>)

    @Query("select * from homeTiles")
    abstract suspend fun getAll(): List<HomeTile>

    /**
     * LIKE matches case-insensitively for ASCII and treats % and _ in name as wildcards.
     */
    @Query("select * from homeTiles where nameForNavigation LIKE :name")
    abstract fun getByName(name: String): HomeTile

    @Query("delete from homeTiles")
    suspend fun deleteAll()

    @Query("delete from homeTiles")
    abstract fun delete()

}
