/*
 * Describes one points-history entry read by Gson from JSON; every field is a nullable String, so
 * the date and reward stay unparsed text.
 */
package com.se.module.seelectricianrewards.rewards.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only mComment can be reassigned after construction.
 */
@Parcelize
data class PointHistory(
        @SerializedName("comment")
        var mComment: String? = null,
        @SerializedName("date")
        val mDate: String? = null,
        @SerializedName("reward")
        val mReward: String? = null,
        @SerializedName("status")
        val mStatus: String? = null,
        @SerializedName("qrcode")
        val  mQrcode: String? = null
) : Parcelable
