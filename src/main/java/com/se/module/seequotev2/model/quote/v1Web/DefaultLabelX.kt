/*
 * Same fields and JSON keys as DefaultLabel; the defaults give Kotlin a no-argument constructor,
 * which Gson calls, so omitted keys keep them.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class DefaultLabelX(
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
