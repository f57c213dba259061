/*
 * Wraps a single FilterParentView, which Gson reads from the JSON key "FilterParentView".
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    @SerializedName("FilterParentView")
    val filterParentView: FilterParentView
) : Parcelable
