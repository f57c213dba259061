/*
 * Groups a show flag with a nested BoxView and MonthlyTargetLabel; @SerializedName maps the
 * capitalized JSON keys to camelCase properties.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also needs BoxView to be Serializable.
 */
data class MonthlyTargetLayout(
    val show: Boolean,
    @SerializedName("BoxView")
    val boxView: BoxView,
    @SerializedName("MonthlyTargetLabel")
    val monthlyTargetLabel: MonthlyTargetLabel
) : Serializable
