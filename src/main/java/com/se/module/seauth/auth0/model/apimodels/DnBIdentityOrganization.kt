/*
 * Maps a JSON organization record through Gson, nesting an optional address object and an optional
 * list of registration numbers.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityOrganization(
    @SerializedName("duns") val duns: String?,
    @SerializedName("primaryName") val primaryName: String,
    @SerializedName("primaryAddress") val primaryAddress: DnBIdentityAddress?,
    @SerializedName("registrationNumbers") val registrationNumbers: List<DnBIdentityRegistrationNumber>?,
    @SerializedName("isStandalone") val isStandalone: Boolean?
)
