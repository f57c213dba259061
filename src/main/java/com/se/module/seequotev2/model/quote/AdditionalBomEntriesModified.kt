/*
 * Mutable record of nullable, null-defaulted properties mapped by Gson to capitalised JSON keys;
 * quantity is held as text.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class AdditionalBomEntriesModified
    (
    @SerializedName("AdditionalBomId")
    var additionalBomId: Int? = null,

    @SerializedName("DeviceChangeType")
    var deviceChangeType: Int? = null,

    @SerializedName("Quantity")
    var quantity: String? = null
)
