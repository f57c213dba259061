/*
 * Declares the Room queries for the deliveries table. Whole delivery rows are written by
 * insert-or-replace, read by note number or all at once, changed column by column through UPDATE
 * statements keyed on delivery_note_number, and deleted. Every method is a suspend function, so
 * callers run it from a coroutine. Each UPDATE here rewrites only the columns it names and also
 * stamps date_last_updated, leaving the rest of the row as it was.
 */
package com.se.module.sedeliverynote.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits

/**
 * Room generates the implementation at build time, and callers get it from
 * AppDatabase.deliveriesDao().
 */
@Dao
interface DeliveriesDao {
    /**
     * REPLACE deletes any row with the same delivery_note_number and writes this object whole, so
     * scan list, check-in and issue columns set by the updates below take whatever the object now
     * holds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDelivery(deliveryDetails: DeliveryDetails?)

    /**
     * Room expands the list into one bind parameter per element; an empty list returns no rows,
     * and note numbers with no stored row are simply absent from the result.
     */
    @Query("SELECT * FROM deliveries WHERE delivery_note_number IN (:deliveryNumberList)")
    suspend fun getAllDeliveries(deliveryNumberList: List<String>?): List<DeliveryDetails>

    /**
     * Returns every row, in no guaranteed order since there is no ORDER BY.
     */
    @Query("SELECT * FROM deliveries")
    suspend fun getAllDeliveries(): List<DeliveryDetails>

    /**
     * Returns null when no row has this note number.
     */
    @Query("SELECT * FROM deliveries WHERE delivery_note_number = :deliveryNumber")
    suspend fun getDelivery(deliveryNumber: String?): DeliveryDetails?

    @Query("UPDATE deliveries SET list_of_scanned_HU_number = :huNumberList, date_last_updated = :dateLastUpdated WHERE delivery_note_number = :deliveryNumber")
    suspend fun updateDelivery(huNumberList: List<String>?, deliveryNumber: String?, dateLastUpdated: Long?)

    /**
     * Writes the scanned box list, issue flag and update time in one statement, so they change
     * together; an unknown note number changes nothing.
     */
    @Query("UPDATE deliveries SET list_of_scanned_HU_number = :huNumberList, date_last_updated = :dateLastUpdated, is_issue_raised = :isIssueRaised WHERE delivery_note_number = :deliveryNumber")
    suspend fun updateDeliveryWithBoxListIssueStatusAndLastUpdationDate(huNumberList: List<String>?, deliveryNumber: String?, dateLastUpdated: Long?, isIssueRaised: Boolean?)

    /**
     * Leaves the scanned box list untouched, unlike the call above.
     */
    @Query("UPDATE deliveries SET is_issue_raised = :isIssueRaised, date_last_updated = :dateLastUpdated WHERE delivery_note_number = :deliveryNumber")
    suspend fun updateDeliveryWithIssueStatusAndLastUpdationDate(deliveryNumber: String?, dateLastUpdated: Long?, isIssueRaised: Boolean?)

    /**
     * Only updates an existing row's check-in columns; if the note number is not stored, nothing
     * is written.
     */
    @Query("UPDATE deliveries SET is_checked_in = :checkedIn, no_of_checked_in_units = :numberOfCheckedInUnits, date_last_checked_in  = :dateLastCheckedIn, date_last_updated = :dateLastUpdated WHERE delivery_note_number = :deliveryNumber")
    suspend fun insertDeliveryCheckInDetails(checkedIn: Boolean?, numberOfCheckedInUnits: String?, dateLastCheckedIn: Long?, dateLastUpdated: Long?, deliveryNumber: String?)

    @Transaction
    @Query("SELECT * FROM deliveries")
    suspend fun getAllDeliveriesWithHandlingUnits(): List<DeliveryWithHandlingUnits>

    /**
     * Touches only the deliveries table; HandlingUnits rows stay in place.
     */
    @Query("DELETE FROM deliveries")
    suspend fun deleteAllDeliveries()

    /**
     * Rows are matched by primary key, so only the note numbers of the given objects decide what
     * is deleted.
     */
    @Delete(entity = DeliveryDetails::class)
    suspend fun deleteDeliveries(deliveryDetailsList: List<DeliveryDetails>?)

    /**
     * Takes note numbers rather than objects; an empty list deletes nothing.
     */
    @Query("DELETE FROM deliveries WHERE delivery_note_number IN (:deliveryDetailsList)")
    suspend fun deleteDeliveriesByIds(deliveryDetailsList: List<String>?)
}
