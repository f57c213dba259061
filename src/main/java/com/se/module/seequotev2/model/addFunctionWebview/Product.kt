/*
 * Holds one entry of the response's products array, read by Gson key by key into immutable fields.
 */
package com.se.module.seequotev2.model.addFunctionWebview

import com.google.gson.annotations.SerializedName

/**
 * Its quantity is read on its own, apart from the response's top-level quantity; nothing here
 * links the two.
 */
data class Product(
    @SerializedName("dataSheetUrl")
    val dataSheetUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isCore")
    val isCore: Boolean,
    @SerializedName("pictureUrl")
    val pictureUrl: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("reference")
    val reference: String
)
