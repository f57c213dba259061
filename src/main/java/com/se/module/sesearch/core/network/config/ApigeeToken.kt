/*
 * Holds the token that Gson reads from the JSON field access_token.
 */
package com.se.module.sesearch.core.network.config

import com.google.gson.annotations.SerializedName

data class ApigeeToken(
    @SerializedName("access_token")
    val accessToken: String
)
