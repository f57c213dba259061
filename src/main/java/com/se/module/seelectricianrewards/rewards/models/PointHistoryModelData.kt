/*
 * Wraps a points-history response: a count taken as sent rather than computed from the list, plus
 * the PointHistory entries under data.
 */
package com.se.module.seelectricianrewards.rewards.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointHistoryModelData(
        @SerializedName("count")
        var count: Int? = null,
        @SerializedName("data")
        var data: ArrayList<PointHistory> = arrayListOf()): Parcelable
