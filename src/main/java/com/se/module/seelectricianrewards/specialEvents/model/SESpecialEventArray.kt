/*
 * Wraps the special events list read from the JSON key specialEvents, parcelable so it can pass
 * between Android components.
 */
package com.se.module.seelectricianrewards.specialEvents.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.se.module.seelectricianrewards.home.models.SESpecialEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class SESpecialEventArray(
    @SerializedName("specialEvents")
    var specialEvent: List<SESpecialEvent>
) : Parcelable
