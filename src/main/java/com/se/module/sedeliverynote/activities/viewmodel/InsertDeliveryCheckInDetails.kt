/*
 * Records a delivery check-in in the repository, using the list size as the checked-in unit count
 * and stamping the given check-in time and the current time.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.helpers.TimeZoneHelper

private suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.insertDeliveryCheckInDetails(
    tempHuRecordList: MutableList<HandlingUnitDetails>,
    checkInTime: Long
) {
    // The delivery number is null while no delivery data is loaded.
    deliveryDetailsRepository.insertDeliveryCheckInDetails(
        isCheckedIn = true,
        numberOfCheckedInUnits = tempHuRecordList.size.toString(),
        dateLastCheckedIn = checkInTime,
        dateLastUpdated = TimeZoneHelper().getCurrentTimeInMillis(),
        deliveryNumber = _deliveryData.value?.deliveryDetails?.deliveryNumber
    )
}
