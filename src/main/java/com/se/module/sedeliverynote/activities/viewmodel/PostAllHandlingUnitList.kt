/*
 * Builds handling unit details for one delivery from a map of handling unit numbers to their
 * items, and posts the resulting list to the view model's observable list.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.remote.model.Delivery
import com.se.module.sedeliverynote.data.remote.model.HandlingUnitItems

private fun SEDeliveryNoteUnitDetailsSharedViewModel.postAllHandlingUnitList(
    huNumberMap: Map<String, List<HandlingUnitItems>>?,
    delivery: Delivery
) {
    val allHuNumberListData = mutableListOf<HandlingUnitDetails>()
    // A null map still posts an empty list.
    huNumberMap?.forEach { keyValPair ->
        //Skip entries that can't be mapped to handling unit details
        val handlingUnitDetails =
            mapHandlingUnitData(keyValPair, delivery) ?: return@forEach
        allHuNumberListData.add(handlingUnitDetails)
    }
    _allHuNumberListData.postValue(allHuNumberListData)
}
