/*
 * Pairs its own show flag with a nested ApplyButtonView, which Gson reads from the JSON key
 * "ApplyButtonView".
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyParentView(
    val show: Boolean,
    @SerializedName("ApplyButtonView")
    val applyButtonView: ApplyButtonView
) : Parcelable
