/*
 * Nullable, null-defaulted record of one device change, mapped by Gson to capitalised keys;
 * deviceDetails, deviceChangeType and quantity can be reassigned, the rest cannot.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class DeviceChanged
    (
    @SerializedName("DeviceDetails")
    var deviceDetails: AllDevice? = null,

    @SerializedName("DeviceChangeType")
    var deviceChangeType: Int? = null,

    @SerializedName("Quantity")
    var quantity: Int? = null,

    @SerializedName("ProductDetails")
    val productDetails: ProductDetails? = null,

    @SerializedName("RoomId")
    val roomId: Int? = null,

    @SerializedName("OptionId")
    val optionId: Int? = null
)
