/*
 * Wraps the deliveries and handling-units DAOs behind one suspending API, so callers reach both
 * tables through one object. Most methods forward their arguments unchanged. A few do extra work:
 * two update methods stamp the last-update time from TimeZoneHelper at call time,
 * insertDeliveryWithInfo splits a combined record into a delivery insert followed by handling-unit
 * inserts, and getSingleDeliveryWithHandlingUnits filters the full joined list in memory.
 * Handling-unit updates read their column values from the fields of the entity passed in.
 */
package com.se.module.sedeliverynote.data.repository

import com.se.module.sedeliverynote.data.local.db.dao.DeliveriesDao
import com.se.module.sedeliverynote.data.local.db.dao.HandlingUnitsDao
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.helpers.TimeZoneHelper

class DeliveryDetailsRepository(
    private val deliveriesDao: DeliveriesDao,
    private val handlingUnitsDao: HandlingUnitsDao
) {

    suspend fun getAllDeliveries(): List<DeliveryDetails> {
        return deliveriesDao.getAllDeliveries()
    }

    suspend fun getDelivery(deliveryNumber: String?): DeliveryDetails? {
        return deliveriesDao.getDelivery(deliveryNumber)
    }

    suspend fun insertDelivery(deliveryDetails: DeliveryDetails?) {
        deliveriesDao.insertDelivery(deliveryDetails)
    }

    suspend fun deleteDeliveries(deliveryDetailsList: List<DeliveryDetails>?) {
        deliveriesDao.deleteDeliveries(deliveryDetailsList)
    }

    suspend fun deleteAllDeliveries() {
        deliveriesDao.deleteAllDeliveries()
    }

    suspend fun deleteAllHandlingUnits() {
        handlingUnitsDao.deleteAllHandlingUnits()
    }

    /**
     * The last-updated time is taken when this runs, from a new TimeZoneHelper, so callers cannot
     * supply it; the box list and delivery number go through as given.
     */
    suspend fun updateDelivery(boxNumberList: List<String>?, deliveryNumber: String?) {
        deliveriesDao.updateDelivery(boxNumberList, deliveryNumber, TimeZoneHelper().getCurrentTimeInMillis())
    }
    /**
     * Stamps the time the same way as updateDelivery; only the issue flag and that time are sent
     * along with the delivery number.
     */
    suspend fun updateDeliveryWithIssueStatusAndLastUpdationDate(deliveryNumber: String?, isIssueRaised: Boolean?) {
        deliveriesDao.updateDeliveryWithIssueStatusAndLastUpdationDate(deliveryNumber, TimeZoneHelper().getCurrentTimeInMillis(), isIssueRaised)
    }
    /**
     * Unlike the two methods above, the caller supplies dateLastUpdated, so a null or older value
     * reaches the DAO unchanged.
     */
    suspend fun updateDeliveryWithBoxListIssueStatusAndLastUpdationDate(boxNumberList: List<String>?,
                                                           deliveryNumber: String?,
                                                                        dateLastUpdated: Long?,
                                                           isIssueRaised: Boolean?){
        deliveriesDao.updateDeliveryWithBoxListIssueStatusAndLastUpdationDate(boxNumberList, deliveryNumber, dateLastUpdated, isIssueRaised)
    }

    suspend fun getAllDeliveriesWithHandlingUnits(): List<DeliveryWithHandlingUnits?> {
        return deliveriesDao.getAllDeliveriesWithHandlingUnits()
    }

    suspend fun getAllHandlingUnits(): List<HandlingUnitDetails> {
        return handlingUnitsDao.getAllHandlingUnits()
    }

    suspend fun getHandlingUnit(boxNumber: String?): HandlingUnitDetails? {
        return handlingUnitsDao.getHandlingUnit(boxNumber)
    }

    /**
     * This overload of getAllHandlingUnits narrows the result to the given box numbers.
     */
    suspend fun getAllHandlingUnits(boxNumberList: List<String>?): List<HandlingUnitDetails> {
        return handlingUnitsDao.getAllHandlingUnits(boxNumberList)
    }

    suspend fun getAllHandlingUnitsFromDelivery(deliveryNumber: String?): List<HandlingUnitDetails>{
        return handlingUnitsDao.getAllHandlingUnitsFromDelivery(deliveryNumber)
    }

    suspend fun getHusWithLastCheckedInDate(dateLastCheckedIn: Long?): List<HandlingUnitDetails>{
        return handlingUnitsDao.getHusWithLastCheckedInDate(dateLastCheckedIn)
    }

    suspend fun insertHandlingUnit(handlingUnitDetails: HandlingUnitDetails?) {
        handlingUnitsDao.insertHandlingUnit(handlingUnitDetails)
    }

    /**
     * Only the material list and box number are read from the entity, and its other fields are
     * ignored; a null entity passes null for both.
     */
    suspend fun updateHandlingUnitMaterials(handlingUnitDetails: HandlingUnitDetails?) {
        handlingUnitsDao.updateHandlingUnitMaterials(handlingUnitDetails?.materialDetailsList, handlingUnitDetails?.boxNumber)
    }

    /**
     * Passes materials, current status, box number and last check-in date, in that order; a null
     * entity passes null for all four.
     */
    suspend fun updateHandlingUnitMaterialsAndProgressStatus(handlingUnitDetails: HandlingUnitDetails?){
        handlingUnitsDao.updateHandlingUnitMaterialsAndProgressStatus(handlingUnitDetails?.materialDetailsList,
            handlingUnitDetails?.currentStatus,
            handlingUnitDetails?.boxNumber,
            handlingUnitDetails?.dateLastCheckedIn)
    }

    /**
     * Works like the progress-status update but writes issueStatus and leaves out the check-in
     * date.
     */
    suspend fun updateHandlingUnitMaterialsAndIssueStatus(handlingUnitDetails: HandlingUnitDetails?) {
        handlingUnitsDao.updateHandlingUnitMaterialsAndIssueStatus(handlingUnitDetails?.materialDetailsList,
            handlingUnitDetails?.issueStatus,
            handlingUnitDetails?.boxNumber)
    }

    suspend fun insertDeliveryCheckInDetails(
        isCheckedIn: Boolean?,
        numberOfCheckedInUnits: String?,
        dateLastCheckedIn: Long?,
        dateLastUpdated: Long?,
        deliveryNumber: String?
    ) {
        deliveriesDao.insertDeliveryCheckInDetails(isCheckedIn,
            numberOfCheckedInUnits,
            dateLastCheckedIn,
            dateLastUpdated,
            deliveryNumber
        )
    }

    suspend fun getAllDeliveries(deliveryNumberList: List<String>?): List<DeliveryDetails>{
        return deliveriesDao.getAllDeliveries(deliveryNumberList)
    }

    suspend fun deleteDeliveriesByIds(deliveriesListByIds: List<String>?) {
        deliveriesDao.deleteDeliveriesByIds(deliveriesListByIds)
    }

    suspend fun deleteHandlingUnitsByIds(deliveriesListByIds: List<String>?) {
        handlingUnitsDao.deleteHandlingUnitsByIds(deliveriesListByIds)
    }

    /**
     * Inserts the delivery first, then each handling unit one at a time in list order; a null
     * handling-unit list inserts only the delivery.
     */
    suspend fun insertDeliveryWithInfo(delivery: DeliveryWithHandlingUnits) {
        deliveriesDao.insertDelivery(delivery.deliveryDetails)
        delivery.handlingUnitDetailsList?.forEach { handlingUnitsDao.insertHandlingUnit(it) }
    }

    /**
     * Loads every delivery with its handling units and keeps those whose delivery number equals
     * the argument. The list is empty when none match, and a null argument matches only deliveries
     * whose number is null.
     */
    suspend fun getSingleDeliveryWithHandlingUnits(deliveryNumber: String?): List<DeliveryWithHandlingUnits> =
        deliveriesDao.getAllDeliveriesWithHandlingUnits().filter { it.deliveryDetails.deliveryNumber == deliveryNumber }
}
