/*
 * Gson-mapped selection guide data; each SerializedName key matches its property name, so renaming
 * a Kotlin property keeps the JSON key unchanged.
 */
package com.se.module.seequotev2.model.product

import com.google.gson.annotations.SerializedName

data class SelectionGuide(
    @SerializedName("globalId")
    val globalId: String,

    @SerializedName("productRangeId")
    val productRangeId: Int,

    @SerializedName("newSCSelectionProjectName")
    val newSCSelectionProjectName: String? = null,

    @SerializedName("loadDataFromNewSCWidget")
    val loadDataFromNewSCWidget: Boolean? = false

    )
