/*
 * Declares the Room queries for the HandlingUnits table, whose rows are keyed by box_number and
 * tied to a delivery through deliveryId. Boxes are written whole by insert-or-replace and then
 * patched in place, updating the material list together with progress and check-in time, together
 * with issue status, or on its own. Reads return one box, a chosen set of boxes, all boxes of one
 * delivery, or all boxes checked in at or after a given time.
 */
package com.se.module.sedeliverynote.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails

@Dao
interface HandlingUnitsDao {
    /**
     * REPLACE drops any existing row with the same box_number and inserts this object whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHandlingUnit(handlingUnitDetails: HandlingUnitDetails?)

    /**
     * Sets materials, progress and check-in time of one box in a single statement; a box_number
     * that is not stored leaves the table unchanged.
     */
    @Query("UPDATE HandlingUnits SET list_of_materials = :materialDetailsList, progress = :currentStatus, date_last_checked_in  = :dateLastCheckedIn WHERE box_number = :handlingUnitNumber")
    suspend fun updateHandlingUnitMaterialsAndProgressStatus(materialDetailsList: List<MaterialDetails>?, currentStatus: String?, handlingUnitNumber: String?, dateLastCheckedIn: Long?)

    /**
     * Leaves progress and check-in time as they were, unlike the call above.
     */
    @Query("UPDATE HandlingUnits SET list_of_materials = :materialDetailsList, issue_status = :issueStatus WHERE box_number = :handlingUnitNumber")
    suspend fun updateHandlingUnitMaterialsAndIssueStatus(materialDetailsList: List<MaterialDetails>?, issueStatus: String?, handlingUnitNumber: String?)

    @Query("UPDATE HandlingUnits SET list_of_materials = :materialDetailsList WHERE box_number = :handlingUnitNumber")
    suspend fun updateHandlingUnitMaterials(materialDetailsList: List<MaterialDetails>?, handlingUnitNumber: String?)

    /**
     * Matches on deliveryId, the parent delivery's note number; an unknown number gives an empty
     * list.
     */
    @Query("SELECT * FROM HandlingUnits WHERE deliveryId = :deliveryNumber")
    suspend fun getAllHandlingUnitsFromDelivery(deliveryNumber: String?): List<HandlingUnitDetails>

    /**
     * Every box, in no guaranteed order since there is no ORDER BY.
     */
    @Query("SELECT * FROM HandlingUnits")
    suspend fun getAllHandlingUnits(): List<HandlingUnitDetails>

    /**
     * An empty list returns no rows; numbers with no stored box are absent from the result.
     */
    @Query("SELECT * FROM HandlingUnits WHERE box_number IN (:boxNumberList)")
    suspend fun getAllHandlingUnits(boxNumberList: List<String>?): List<HandlingUnitDetails>

    /**
     * Returns null when no box has this number.
     */
    @Query("SELECT * FROM HandlingUnits WHERE box_number = :boxNumber")
    suspend fun getHandlingUnit(boxNumber: String?): HandlingUnitDetails?

    @Query("SELECT * FROM HandlingUnits WHERE date_last_checked_in >= :dateLastCheckedIn")
    suspend fun getHusWithLastCheckedInDate(dateLastCheckedIn: Long?): List<HandlingUnitDetails>

    /**
     * Touches only HandlingUnits; delivery rows stay in place.
     */
    @Query("DELETE FROM HandlingUnits")
    suspend fun deleteAllHandlingUnits()

    /**
     * The list holds box numbers, since it is matched against box_number; an empty list deletes
     * nothing.
     */
    @Query("DELETE FROM HandlingUnits WHERE box_number IN (:deliveryDetailsList)")
    suspend fun deleteHandlingUnitsByIds(deliveryDetailsList: List<String>?)

}
