/*
 * Gson-mapped locality wrapping only a nullable name string.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityLocality(
    @SerializedName("name")
    val name: String?
)
