/*
 * Gson model that holds the access token read from the "access_token" JSON field.
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

data class SEBfoToken(
    @SerializedName("access_token") val accessToken: String
)
