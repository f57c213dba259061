/*
 * Holds one product entry decoded from JSON by Gson, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Price stays a String as received, and only productDescription is nullable, for entries that omit
 * a description.
 */
data class ProductsDetail(
    @SerializedName("price")
    var price: String,
    @SerializedName("productAttribute")
    var productAttribute: ProductAttribute,
    @SerializedName("productScopeId")
    var productScopeId: Int,
    @SerializedName("productScopeName")
    var productScopeName: String,
    @SerializedName("reference")
    var reference: String,
    @SerializedName("productDescription")
    var productDescription: String?
)
