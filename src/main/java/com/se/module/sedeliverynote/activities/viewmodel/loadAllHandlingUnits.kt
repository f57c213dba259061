/*
 * Replaces the delivery's unit list with the units the repository returns for the given HU
 * numbers, keeping other fields through copy, then checks the result for the current scanned unit.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import kotlin.jvm.internal.Ref

internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.loadAllHandlingUnits(
    deliveryData: Ref.ObjectRef<DeliveryWithHandlingUnits>,
    huNumberList: Ref.ObjectRef<MutableList<String>>
) {
    val tempData = deliveryData.element
    val allHandlingUnits = deliveryDetailsRepository.getAllHandlingUnits(huNumberList.element)
    deliveryData.element = tempData.copy(handlingUnitDetailsList = allHandlingUnits)
    checkIfCurrentScannedUnitAlreadyPresent(deliveryData.element)
}
