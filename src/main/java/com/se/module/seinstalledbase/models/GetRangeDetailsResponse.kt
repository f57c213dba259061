/*
 * Gson maps the JSON "return" key, a reserved word in Kotlin, onto the range property.
 */
package com.se.module.seinstalledbase.models

import com.google.gson.annotations.SerializedName

data class GetRangeDetailsResponse(
    @SerializedName("return")
    val range: Return
)
