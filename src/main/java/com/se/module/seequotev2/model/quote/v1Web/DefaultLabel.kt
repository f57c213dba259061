/*
 * Gson model of one label entry; every field has a default, so keys missing from the JSON stay
 * zero, empty or false.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class DefaultLabel(
    @SerializedName("coe")
    var coe: Double = 0.0,
    @SerializedName("labelId")
    var labelId: String = "",
    @SerializedName("loadIcon")
    var loadIcon: String = "",
    @SerializedName("loadText")
    var loadText: String = "",
    @SerializedName("shortLabel")
    var shortLabel: Boolean = false,
    @SerializedName("type")
    var type: String = ""
)
