package com.se.module.seidms.model.apigee

import com.google.gson.annotations.SerializedName

/**
 * Model that holds token state of Apigee authorization.
 */
data class ApigeeToken(
    @SerializedName("access_token")
    val accessToken: String
)
