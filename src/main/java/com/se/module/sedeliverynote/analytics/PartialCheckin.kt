/*
 * Delivery number and time of a partial check-in, both kept as unchecked nullable strings.
 */
package com.se.module.sedeliverynote.analytics

import com.google.gson.annotations.SerializedName

data class PartialCheckin(

    @SerializedName("Delivery-Number")
    var deliveryNumber: String? = null,

    @SerializedName("Time")
    var time: String? = null
)
