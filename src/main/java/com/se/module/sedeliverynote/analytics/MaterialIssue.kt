/*
 * Describes an issue with a delivery's material, keyed by delivery and HU number. Quantity and
 * images are plain strings, so any parsing or validation falls to callers.
 */
package com.se.module.sedeliverynote.analytics

import com.google.gson.annotations.SerializedName

data class MaterialIssue(

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("Delivery-Number")
    var deliveryNumber: String? = null,

    @SerializedName("HU-Number")
    var huNumber: String? = null,

    @SerializedName("Quantity")
    var quantity: String? = null,

    @SerializedName("Images")
    var images: String? = null
)
