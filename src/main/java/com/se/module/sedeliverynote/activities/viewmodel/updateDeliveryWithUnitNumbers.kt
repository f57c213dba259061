/*
 * Builds the HU number list for a delivery already stored, publishes it as the box number list,
 * applies the scanned unit when one is given, and reloads matching handling units into
 * deliveryData.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.updateDeliveryWithUnitNumbers(
    tempDelivery: DeliveryDetails,
    unitDetails: HandlingUnitDetails?,
    deliveryData: Ref.ObjectRef<DeliveryWithHandlingUnits>
) {
    val huNumberList = Ref.ObjectRef<MutableList<String>>()

    // In over-packaged mode the current box list is the source; a null source in either mode gives
    // an empty list.
    huNumberList.element = if (_isOverPackaged.value != true) {
        tempDelivery.listOfHandlingUnitNumber?.toMutableList() ?: mutableListOf<String>()
    } else {
        _boxNumberList.value?.toMutableList() ?: mutableListOf<String>()
    }
    // Drops duplicates but keeps first-seen order, so [A, B, A] becomes [A, B].
    huNumberList.element = huNumberList.element.toSet().toMutableList()
    // Move the current HU number to the end of the list
    huNumberList.element.remove(_currentHuNumber.value ?: "")
    huNumberList.element.add(_currentHuNumber.value ?: "")
    _boxNumberList.postValue(huNumberList.element)

    // With null unitDetails this step is skipped, but the reload below still runs.
    unitDetails?.let {
        updateDeliveryAndSetNewHu(huNumberList.element, deliveryData.element, it, tempDelivery)
    }

    withContext(Dispatchers.IO) {
        loadAllHandlingUnits(deliveryData, huNumberList)
    }
}
