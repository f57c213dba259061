package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welvibex.torvaTro.base.model.CountryModel

@Dao
interface CountryDao : BaseDao<CountryModel> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(country: CountryModel)

    /**
     * The whole list is written in one transaction, replacing stored countries that clash.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(countries: List<CountryModel>)

    /**
     * code is compared against the code column, and the result is an empty list when no country
     * matches.
     */
    @Query("SELECT * FROM countries WHERE countries.code = :code")
    suspend fun getAllByCode(code: String): List<CountryModel>

    @Query("SELECT * FROM countries")
    suspend fun getAll(): List<CountryModel>

    @Query("DELETE from countries")
    suspend fun annihilate()
}
