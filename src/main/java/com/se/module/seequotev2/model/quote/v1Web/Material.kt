/*
 * Gson reads the JSON "details" array into this list, which starts empty.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class Material(
    @SerializedName("details")
    var details: List<DetailX> = listOf()
)
