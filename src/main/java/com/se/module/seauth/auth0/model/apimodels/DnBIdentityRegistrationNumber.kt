/*
 * Gson model of one registration number, typed both by a text description and an integer code.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityRegistrationNumber(
    @SerializedName("registrationNumber") val registrationNumber: String?,
    @SerializedName("typeDescription") val typeDescription: String?,
    @SerializedName("typeDnBCode") val typeDnBCode: Int?

)
