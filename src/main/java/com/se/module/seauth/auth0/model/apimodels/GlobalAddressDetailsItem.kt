/*
 * Gson model of one address details result. Its JSON keys are capitalized, so each SerializedName
 * value must keep that exact casing to match.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class GlobalAddressDetailsItem(
    @SerializedName("Id") val id: String?,
    @SerializedName("Line1") val line1: String?,
    @SerializedName("City") val city: String?,
    @SerializedName("Province") val province: String?,
    @SerializedName("ProvinceName") val provinceName: String?,
    @SerializedName("ProvinceCode") val provinceCode: String?,
    @SerializedName("PostalCode") val postalCode: String?,
    @SerializedName("Label") val label: String?,
)
