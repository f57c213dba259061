/*
 * Maps a single JSON "success" field, kept as a String, and is Parcelable.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddRemoveResponseModel(
    @SerializedName("success")
    var success: String
) : Parcelable
