/*
 * Nullable string record whose three fields Gson reads and writes under the hyphenated JSON keys
 * in the annotations.
 */
package com.se.module.sedeliverynote.analytics

import com.google.gson.annotations.SerializedName

data class BaseDeliveryDetails(
    @SerializedName("Delivery-Number")
    var deliveryNumber: String? = null,

    @SerializedName("HU-Number")
    var huNumber: String? = null,

    @SerializedName("Flash")
    var flash: String? = null
)
