/*
 * Holds a VAT amount and a change flag, which Gson maps from the JSON keys VATAmount and
 * VATChanged.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class VATAmountChanged(
    @SerializedName("VATAmount")
    val vatAmount: Double,
    @SerializedName("VATChanged")
    val vatChanged: Boolean
)
