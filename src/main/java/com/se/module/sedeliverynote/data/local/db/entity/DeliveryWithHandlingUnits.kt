/*
 * Pairs one delivery row with its handling-unit rows, which Room loads by matching
 * HandlingUnits.deliveryId against the delivery's delivery_note_number column.
 */
package com.se.module.sedeliverynote.data.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class DeliveryWithHandlingUnits(
    @Embedded val deliveryDetails: DeliveryDetails,
    @Relation(
        parentColumn = "delivery_note_number",
        entityColumn = "deliveryId",
        entity = HandlingUnitDetails::class
    )
    val handlingUnitDetailsList: List<HandlingUnitDetails>? = null
)
