/*
 * Pairs one DateItem with a nullable list of DeliveryItem; both fields are reassignable.
 */
package com.se.module.sedeliverynote.model.exportDocument

data class SelectAllItemsWithSameDate(

    var dateItem: DateItem,
    var deliveries:List<DeliveryItem>?
)
