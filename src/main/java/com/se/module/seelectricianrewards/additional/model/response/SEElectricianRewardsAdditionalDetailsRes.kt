/*
 * Top-level additional-details response, nesting one address and one user; only updated and upi
 * are nullable.
 */
package com.se.module.seelectricianrewards.additional.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills id from the JSON key _id.
 */
data class SEElectricianRewardsAdditionalDetailsRes(
    @SerializedName("_id")
    val id: String,
    val address: SEElectricianRewardsAdditionalDetailsAddress,
    val country: String,
    val created: String,
    val updated: String?,
    val user: SEElectricianRewardsAdditionalDetailsUser,
    val upi: String?
)
