/*
 * Gson model of a region's full and abbreviated names, both nullable.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityRegion(
    @SerializedName("name") val name: String?,
    @SerializedName("abbreviatedName") val abbreviatedName: String?

)
