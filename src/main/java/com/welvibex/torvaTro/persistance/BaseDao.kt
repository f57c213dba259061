/*
 * Generic insert inherited by the entity DAOs.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {
    /**
     * A duplicate primary key aborts the insert.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(vararg obj: T)
}
