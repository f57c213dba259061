package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Bundles a show flag with five nested parts; Gson reads each from its capitalized JSON key, and
 * Java serialization needs every nested type Serializable too.
 */
data class UploadDateLayout(
    val show: Boolean,
    @SerializedName("Divider")
    val divider: Divider,
    @SerializedName("UploadedOn")
    val uploadedOn: UploadedOn,
    @SerializedName("UploadedDate")
    val uploadedDate: UploadedDate,
    @SerializedName("RewardsImageView")
    val rewardsImageView: RewardsImageView,
    @SerializedName("RewardPoints")
    val rewardPoints: RewardPoints
) : Serializable
