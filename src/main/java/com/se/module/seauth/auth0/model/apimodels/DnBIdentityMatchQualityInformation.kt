/*
 * Gson-mapped match quality: a confidence code and a name match score, each nullable when absent.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityMatchQualityInformation(
    @SerializedName("confidenceCode") val confidenceCode: Int?,
    @SerializedName("nameMatchScore") val nameMatchScore: Float?
)
