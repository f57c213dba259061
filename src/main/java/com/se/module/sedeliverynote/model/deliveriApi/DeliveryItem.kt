package com.se.module.sedeliverynote.model.deliveriApi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// One ordered item of a delivery note.
@Parcelize
data class DeliveryItem(
    val catalogNumber: String? = null,
    val orderNumber: String? = null,
    val orderPoNumber: String? = null,
    val itemNumber: String? = null,
    val orderedQuantity: Int? = null,
    val shippedQuantity: Int? = null,
) : Parcelable
