/*
 * Holds one token string, which Gson maps from the "access_token" JSON field.
 */
package com.se.module.seauth.core.model.apigee

import com.google.gson.annotations.SerializedName

data class ApigeeToken(@field:SerializedName("access_token") val accessToken: String)
