/*
 * Pairs one DeliveryDetails with a list of FilteredHandlingUnit values, and either may be null.
 */
package com.se.module.sedeliverynote.model.exportDocument

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails

data class DeliveryWithFilteredHandlingUnits(
    val deliveryDetails: DeliveryDetails?,
    val filteredHandlingUnitList: List<FilteredHandlingUnit>?
) {
}
