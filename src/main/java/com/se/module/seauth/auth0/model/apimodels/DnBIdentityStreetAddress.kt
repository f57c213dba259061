/*
 * Gson model of two street address lines, each nullable when absent.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityStreetAddress(
    @SerializedName("line1") val line1: String?,
    @SerializedName("line2") val line2: String?

)
