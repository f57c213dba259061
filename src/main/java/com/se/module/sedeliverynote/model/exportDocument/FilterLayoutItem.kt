/*
 * Holds a DateItem, a DeliveryItem and an Int position together.
 */
package com.se.module.sedeliverynote.model.exportDocument

data class FilterLayoutItem(
    val dateItem: DateItem,
    val deliveryItem: DeliveryItem,
    val position: Int
) {
}
