/*
 * Holds a token whose JSON field access_token is mapped onto accessToken by Gson's SerializedName.
 */
package com.se.module.seopportunities.model.apigee

import com.google.gson.annotations.SerializedName

data class ApigeeToken(
    @SerializedName("access_token")
    val accessToken: String
)
