/*
 * Holds a show flag with label and arrow settings; Gson reads show by its own name and the other
 * two from capitalized keys.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedemptionsLayout(
    val show: Boolean,
    @SerializedName("RedemptionsLabel")
    val redemptionsLabel: RedemptionsLabel,
    @SerializedName("ArrowImageView")
    val arrowImageView: ArrowImageView
) : Serializable
