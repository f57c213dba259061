package com.se.module.seinstalledbase.models.apigee

import com.google.gson.annotations.SerializedName

/**
 * This class represents apigee access token.
 *
 * @property accessToken - apigee access token
 */
data class ApigeeToken(
    @SerializedName("access_token")
    val accessToken: String
)
