/*
 * Gson-mapped country with nullable name and isoAlpha2Code strings from same-named keys.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityCountry(
    @SerializedName("name")
    val name: String?,

    @SerializedName("isoAlpha2Code")
    val isoAlpha2Code: String?
)
