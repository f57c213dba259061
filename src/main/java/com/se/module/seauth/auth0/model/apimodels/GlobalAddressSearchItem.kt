/*
 * Gson fills one search result from its capitalised JSON keys, and any absent key leaves that
 * field null, so callers must handle nulls.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class GlobalAddressSearchItem(
    @SerializedName("Id") val id: String?,
    @SerializedName("Type") val type: String?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Highlight") val highlight: String?,
    @SerializedName("Description") val description: String?
)
