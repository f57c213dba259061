/*
 * Maps one JSON item with a reference, a description and a price onto properties, keeping the
 * price as text.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("reference")
    var reference: String = ""
)
