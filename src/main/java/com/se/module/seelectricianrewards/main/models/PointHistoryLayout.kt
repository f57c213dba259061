/*
 * Groups a show flag with label and arrow models that Gson fills from capitalized JSON keys; Java
 * serialization succeeds only if the nested models are Serializable too.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PointHistoryLayout(
    val show: Boolean,
    @SerializedName("PointHistoryLabel")
    val pointHistoryLabel: PointHistoryLabel,
    @SerializedName("ArrowImageView")
    val arrowImageView: ArrowImageView
) : Serializable
