/*
 * Gson maps a JSON object keyed "1" to "4" onto four nullable ProductGrouping lists; an absent key
 * leaves its list null.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class ProductGroupingDict(
    @SerializedName("1")
    val list1: List<ProductGrouping>?,
    @SerializedName("2")
    val list2: List<ProductGrouping>?,
    @SerializedName("3")
    val list3: List<ProductGrouping>?,
    @SerializedName("4")
    val list4: List<ProductGrouping>?
)
