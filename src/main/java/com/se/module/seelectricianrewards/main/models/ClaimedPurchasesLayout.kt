/*
 * Groups a visibility flag with nested box and label settings, read by Gson from capitalised keys.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class ClaimedPurchasesLayout(
    val show: Boolean,
    @SerializedName("BoxView")
    val boxView: BoxView,
    @SerializedName("ClaimedPurchasesLabel")
    val claimedPurchasesLabel: ClaimedPurchasesLabel
)
