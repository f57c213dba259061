/*
 * Records a check-in through the repository with the flag true, the size of the given list as
 * text, the check-in time, the current time and the delivery number, which may be null.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.helpers.TimeZoneHelper

internal suspend fun insertCheckInDetails(
    viewModel: SEDeliveryNoteUnitDetailsSharedViewModel,
    latestHusStatusList: List<HandlingUnitDetails>,
    checkInTime: Long
) {
    viewModel.deliveryDetailsRepository.insertDeliveryCheckInDetails(
        true,
        latestHusStatusList.size.toString(),
        checkInTime,
        TimeZoneHelper().getCurrentTimeInMillis(),
        viewModel._deliveryData.value?.deliveryDetails?.deliveryNumber
    )
}
