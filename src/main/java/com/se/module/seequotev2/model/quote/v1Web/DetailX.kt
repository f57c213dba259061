/*
 * Maps a JSON item with the same three text fields as Detail (description, price and reference)
 * onto properties.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class DetailX(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("reference")
    var reference: String = ""
)
