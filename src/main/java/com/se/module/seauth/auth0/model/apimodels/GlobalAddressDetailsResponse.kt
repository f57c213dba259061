/*
 * Wraps the Items array of an address details reply; null when the key is absent.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class GlobalAddressDetailsResponse(
    @SerializedName("Items") val items: List<GlobalAddressDetailsItem>?,
)
