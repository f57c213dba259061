package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Helper method to insert delivery and update data using coroutines
internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.insertDeliveryAndUpdateDataCoroutine(
    deliveryData: DeliveryWithHandlingUnits,
    details: DeliveryApi,
    unitDetails: HandlingUnitDetails?,
) {
    // Database work runs on the IO dispatcher, so LiveData is updated with postValue.
    withContext(Dispatchers.IO) {
        val insertHandlingUnitDetailsList = mutableListOf<HandlingUnitDetails>()
        // Stamp the delivery details with the current time and the API response
        var updatedDeliveryData = deliveryData.copy(
            deliveryDetails = deliveryData.deliveryDetails.copy(
                dateLastUpdated = TimeZoneHelper().getCurrentTimeInMillis(),
                deliveryApiDetails = details
            )
        )
        // Insert handling units into the database
        deliveryData.handlingUnitDetailsList?.forEach { detail ->
            val insertHandlingUnitDetails =
                setFilteredMaterialDetails(detail, updatedDeliveryData.deliveryDetails)
            // Handling units are inserted even when unitDetails is null. Only the delivery row and
            // the LiveData update depend on it.
            deliveryDetailsRepository.insertHandlingUnit(insertHandlingUnitDetails)
            insertHandlingUnitDetailsList.add(insertHandlingUnitDetails)
        }

        // Update delivery details in the database if required
        if (unitDetails != null) {
            // Set swipedHUBoxNo as 1st DATA on HandlingUnitDetails List
            val swipedIndex = insertHandlingUnitDetailsList.indexOfFirst {
                it.boxNumber == _currentHuNumber.value
            }
            // Moves the swiped box to the front by swapping rather than shifting. For example, [A,
            // B, C] with C swiped becomes [C, B, A].
            if (swipedIndex != -1 && swipedIndex != 0) {
                Collections.swap(insertHandlingUnitDetailsList, 0, swipedIndex)
            }
            updatedDeliveryData = updatedDeliveryData.copy(
                handlingUnitDetailsList = insertHandlingUnitDetailsList
            )
            // The delivery row is written after all its handling units.
            deliveryDetailsRepository.insertDelivery(updatedDeliveryData.deliveryDetails)
            _deliveryData.postValue(updatedDeliveryData)
        }
    }
}
