/*
 * Wraps a show flag and a CityLabel, which Parcelize writes as a raw Serializable value.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class CityView(
    val show: Boolean,
    @SerializedName("CityLabel") val cityLabel: @RawValue CityLabel
): Parcelable
