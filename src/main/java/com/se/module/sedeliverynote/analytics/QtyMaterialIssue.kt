/*
 * Holds expected and received quantities for an issue on a delivery or HU, as strings whose JSON
 * keys contain spaces.
 */
package com.se.module.sedeliverynote.analytics

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class QtyMaterialIssue(

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("Delivery-Number")
    var deliveryNumber: String? = null,

    @SerializedName("HU-Number")
    var huNumber: String? = null,

    @SerializedName("Quantity Expected")
    var quantityExpected: String? = null,

    @SerializedName("Quantity Received")
    var quantityReceived: String? = null
)
