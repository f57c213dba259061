/*
 * Models a reward-update response whose success and error strings Gson reads, and which can pass
 * between Android components as a Parcelable.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateEarnRewardResponseModel(

    @SerializedName("success") var success: String,
    @SerializedName("error") var error: String
) : Parcelable
