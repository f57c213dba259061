/*
 * Gson maps a search reply's "Items" array into GlobalAddressSearchItem entries; if the array is
 * absent, items stays null.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class GlobalAddressSearchResponse(
    @SerializedName("Items")
    val items: List<GlobalAddressSearchItem>?
)
