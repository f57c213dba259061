/*
 * Gson model of one address error with its error text, description, cause and resolution, all
 * nullable.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class GlobalAddressErrorItem(
    @SerializedName("Error") val error: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Cause") val cause: String?,
    @SerializedName("Resolution") val resolution: String?,
)
