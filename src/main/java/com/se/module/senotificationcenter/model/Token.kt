/*
 * Gson model holding an access token read from the JSON field access_token.
 */
package com.se.module.senotificationcenter.model

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("access_token")
    val accessToken: String,
)
