/*
 * Unwraps the deliveryData holder and passes its current delivery, the access token and the
 * optional unit to getDeliveryDetailsApiData, so that call sees only the delivery and never the
 * holder itself.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import kotlin.jvm.internal.Ref

internal fun SEDeliveryNoteUnitDetailsSharedViewModel.refreshDeliveryDetailsApi(
    accessToken: String,
    unitDetails: HandlingUnitDetails?,
    deliveryData: Ref.ObjectRef<DeliveryWithHandlingUnits>
) {
    getDeliveryDetailsApiData(accessToken, unitDetails, deliveryData.element)
}
