/*
 * Carries one bill-of-materials line as JSON, with its price and quantity kept as strings that
 * callers must parse before doing arithmetic.
 */
package com.se.module.seequotev2.model.quote.v1Mobile

import com.google.gson.annotations.SerializedName

data class CommercialRef(
    @SerializedName("bomDesc")
    var bomDesc: String="",
    @SerializedName("price")
    var price: String="",
    @SerializedName("quantity")
    var quantity: String="",
    @SerializedName("reference")
    var reference: String=""
)
