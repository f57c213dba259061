/*
 * Gson-mapped pair of a global id and a product range id, with JSON keys matching the property
 * names.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class SelectionGuide(
    @SerializedName("globalId")
    var globalId: String,
    @SerializedName("productRangeId")
    var productRangeId: Int
)
