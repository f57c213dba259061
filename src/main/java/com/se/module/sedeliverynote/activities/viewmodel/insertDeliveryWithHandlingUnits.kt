/*
 * Fills the shared deliveryData holder with a delivery built from the note details, box numbers
 * and HU numbers, paired with the given unit list. It then hands that holder to
 * fetchDeliveryAndInsert on the IO dispatcher.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.remote.model.Delivery
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.insertDeliveryWithHandlingUnits(
    deliveryData: Ref.ObjectRef<DeliveryWithHandlingUnits>,
    details: Delivery,
    boxNumberList: List<String>,
    allHuNumbersList: List<String>,
    unitList: List<HandlingUnitDetails>,
    accessToken: String,
    unitDetails: HandlingUnitDetails?
) {
    // This assignment must come first, since both branches of fetchDeliveryAndInsert read
    // deliveryData.element.
    deliveryData.element = DeliveryWithHandlingUnits(getDelivery(details, boxNumberList, allHuNumbersList), unitList)

    withContext(Dispatchers.IO) {
        fetchDeliveryAndInsert(details, accessToken, unitDetails, deliveryData)
    }
}
