/*
 * Room interface whose queries split FavoriteFAQ rows by the faqTitle marker: getCount,
 * getActualFaqs and exists skip marked rows, getDeleted returns only them, and getAllFaqs and
 * annihilate ignore the mark.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.data.remote.FavoriteFAQ

/**
 * Favourite FAQs kept offline. A removed favourite stays as a row titled 'REMOVED' until the next
 * sync sends the removal.
 */
@Dao
interface FavoriteFAQDao : BaseDao<FavoriteFAQ> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favFAQ: FavoriteFAQ)

    /**
     * IGNORE here, against REPLACE for one item: a conflicting stored row is kept when a list is
     * inserted, but overwritten when a single FAQ is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(favFAQs: List<FavoriteFAQ>)

    @Query("SELECT COUNT(*) FROM FavoriteFAQ WHERE faqTitle <> 'REMOVED'")
    suspend fun getCount(): Int

    @Query("SELECT * FROM FavoriteFAQ")
    suspend fun getAllFaqs(): List<FavoriteFAQ>

    @Query("SELECT * FROM FavoriteFAQ WHERE faqTitle <> 'REMOVED'")
    suspend fun getActualFaqs(): List<FavoriteFAQ>

    /**
     * Room turns the COUNT into a Boolean that is true when it is nonzero, so a marked row counts
     * as absent.
     */
    @Query("SELECT COUNT(*) FROM FavoriteFAQ WHERE faqId = :faqId AND faqTitle <> 'REMOVED'")
    suspend fun exists(faqId: String): Boolean

    @Query("SELECT * FROM FavoriteFAQ WHERE faqTitle = 'REMOVED'")
    suspend fun getDeleted(): List<FavoriteFAQ>

    /**
     * Returns the number of rows updated, 0 for an unknown faqId; only faqTitle changes.
     */
    @Query("UPDATE FavoriteFAQ SET faqTitle='REMOVED' WHERE faqId = :faqId")
    suspend fun markDeleted(faqId: String): Int

    @Query("DELETE FROM FavoriteFAQ")
    suspend fun annihilate()
}
