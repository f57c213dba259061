/*
 * Wraps nullable DeliveryDetails with a mutable, nullable selection flag that starts false.
 */
package com.se.module.sedeliverynote.model.exportDocument

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails

data class DeliveryItem(
    var deliveryDetails: DeliveryDetails?,
    var isSelected: Boolean? = false
) {
}
