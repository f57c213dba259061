/*
 * Gson builds this from the response's selector object, keeping its five string values as they
 * arrive.
 */
package com.se.module.seequotev2.model.addFunctionWebview

import com.google.gson.annotations.SerializedName

data class Selector(
    @SerializedName("country")
    val country: String,
    @SerializedName("dataId")
    val dataId: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("project")
    val project: String,
    @SerializedName("technology")
    val technology: String
)
