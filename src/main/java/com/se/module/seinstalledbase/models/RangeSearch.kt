/*
 * Wraps a range details response, with the Gson JSON key fixed by SerializedName.
 */
package com.se.module.seinstalledbase.models

import com.google.gson.annotations.SerializedName

data class RangeSearch(
    @SerializedName("getRangeDetailsResponse")
    val getRangeDetailsResponse: GetRangeDetailsResponse
)
