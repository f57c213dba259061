/*
 * Looks up the stored delivery for the note number and picks a path: with no local record it
 * refreshes from the API, otherwise it merges unit numbers into the stored delivery. Both paths
 * run on the IO dispatcher and read or replace the shared deliveryData holder.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.remote.model.Delivery
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SEDeliveryNoteUnitDetailsSharedViewModel.fetchDeliveryAndInsert(
    details: Delivery,
    accessToken: String,
    unitDetails: HandlingUnitDetails?,
    deliveryData: Ref.ObjectRef<DeliveryWithHandlingUnits>
) {
    // A null result here is the only signal that sends control to the API refresh.
    val tempDelivery = deliveryDetailsRepository.getDelivery(details.deliveryNoteNumber)
    if (tempDelivery == null) {
        withContext(Dispatchers.IO) {
            refreshDeliveryDetailsApi(accessToken, unitDetails, deliveryData)
        }

    } else {
        withContext(Dispatchers.IO) {
            updateDeliveryWithUnitNumbers(tempDelivery, unitDetails, deliveryData)
        }
    }
}
