/*
 * User profile nested in the details response, holding verification statuses as strings and an
 * optional list of identity proofs.
 */
package com.se.module.seelectricianrewards.additional.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key _id to id; an absent idProofs stays null, not empty.
 */
data class SEElectricianRewardsAdditionalDetailsUser(
    @SerializedName("_id")
    val id: String,
    val aadharVerification: String,
    val countryCode: String,
    val email: String,
    val firstName: String,
    val idProofs: List<SEElectricianRewardsAdditionalDetailsIdProof>?,
    val idVerificationStatus: String,
    val lastName: String,
    val mobile: String,
    val panVerification: String,
    val username: String,
    val dsdVerification: String
)
