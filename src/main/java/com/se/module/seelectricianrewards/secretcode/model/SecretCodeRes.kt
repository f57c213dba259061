/*
 * Gson model of a success string and optional reward points.
 */
package com.se.module.seelectricianrewards.secretcode.model

import com.google.gson.annotations.SerializedName

data class SecretCodeRes(
    val success: String,
    @SerializedName("rewardpoint")
    val rewardPoint: String?
)
