package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits

private suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.setCurrentDeliveryAvailableHUData(
    tempBoxList: MutableList<String>, deliveryDetails: DeliveryDetails?, deliveryNumber: String?
): DeliveryWithHandlingUnits {
    //Fetch the stored handling units and order them by their position in tempBoxList, newest first
    val allHandlingUnits = deliveryDetailsRepository.getAllHandlingUnits(tempBoxList)
    // indexOf gives -1 for boxes missing from tempBoxList, so they end up last; e.g. a tempBoxList
    // of [A, B, C] yields C, B, A.
    val updatedHandlingUnits = allHandlingUnits?.sortedBy { tempBoxList.indexOf(it.boxNumber) }?.reversed()

    val deliveryData = DeliveryWithHandlingUnits(
        deliveryDetails = deliveryDetails
            ?: DeliveryDetails(deliveryNumber = deliveryNumber ?: ""),
        handlingUnitDetailsList = updatedHandlingUnits
    )


    //Refill tempBoxList with the box numbers in the order they were fetched
    tempBoxList.clear()
    // tempBoxList keeps fetch order, not the reversed display order; a null fetch leaves it empty.
    allHandlingUnits?.forEach { handlingUnitDetails ->
        tempBoxList.add(handlingUnitDetails.boxNumber)
    }
    return deliveryData
}
