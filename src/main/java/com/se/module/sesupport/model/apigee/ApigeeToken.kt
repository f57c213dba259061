/*
 * Gson model holding the token read from the access_token JSON field.
 */
package com.se.module.sesupport.model.apigee

import com.google.gson.annotations.SerializedName

data class ApigeeToken(

    @SerializedName("access_token")
    val accessToken: String

)
