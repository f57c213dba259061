/*
 * Gson maps each JSON key named in @SerializedName onto a field, building the nested Extras,
 * Selector and Product list from their own classes.
 */
package com.se.module.seequotev2.model.addFunctionWebview

import com.google.gson.annotations.SerializedName

data class AddFunctionWebViewRes(
    @SerializedName("extras")
    val extras: Extras,
    @SerializedName("id")
    val id: String,
    @SerializedName("products")
    val products: List<Product>,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("selector")
    val selector: Selector,
    @SerializedName("type")
    val type: String
)
