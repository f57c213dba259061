/*
 * Gathers the settings for a claims-target section: its own show flag plus nested label, arrow,
 * monthly target, target-setting, radio and two graph configurations, each read by Gson from the
 * capitalised key on its annotation.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class needs every nested type to be Serializable, or writing it
 * throws NotSerializableException.
 */
data class ClaimsTargetLayout(
    val show: Boolean,
    @SerializedName("ClaimsTargetLabel")
    val claimsTargetLabel: ClaimsTargetLabel,
    @SerializedName("ArrowImageView")
    val arrowImageView: ArrowImageView,
    @SerializedName("MonthlyTargetLayout")
    val monthlyTargetLayout: MonthlyTargetLayout,
    @SerializedName("SetMonthlyTargetLayout")
    val setMonthlyTargetLayout: SetMonthlyTargetLayout,
    @SerializedName("RadioQuarterlyMonthlyLayout")
    val radioQuarterlyMonthlyLayout: RadioQuarterlyMonthlyLayout,
    @SerializedName("MonthlyGraphView")
    val monthlyGraphView: MonthlyGraphView,
    @SerializedName("QuarterlyGraphView")
    val quarterlyGraphView: QuarterlyGraphView
) : Serializable
