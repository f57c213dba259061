/*
 * Gson-mapped postal address whose country, locality, region and street are nested objects while
 * postal code and its extension stay strings; every field is nullable, so absent keys read as
 * null.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityAddress(
    @SerializedName("addressCountry")
    val addressCountry: DnBIdentityCountry?,

    @SerializedName("addressLocality")
    val addressLocality: DnBIdentityLocality?,

    @SerializedName("addressRegion")
    val addressRegion: DnBIdentityRegion?,

    @SerializedName("postalCode")
    val postalCode: String?,

    @SerializedName("postalCodeExtension")
    val postalCodeExtension: String?,

    @SerializedName("streetAddress")
    val streetAddress: DnBIdentityStreetAddress?
)
