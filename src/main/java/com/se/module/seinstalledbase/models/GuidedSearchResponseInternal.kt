/*
 * Gson reads the JSON key "return", a Kotlin keyword, into returnObj as a list of ReturnItem.
 */
package com.se.module.seinstalledbase.models

import com.google.gson.annotations.SerializedName

data class GuidedSearchResponseInternal(
    @SerializedName("return") val returnObj: List<ReturnItem>
)
