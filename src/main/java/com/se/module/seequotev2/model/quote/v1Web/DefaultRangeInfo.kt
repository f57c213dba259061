/*
 * Maps one JSON object describing a default range, with its ids, names and colour values, onto
 * Kotlin properties through the keys named in each SerializedName annotation.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class DefaultRangeInfo(
    @SerializedName("color")
    var color: String = "",
    @SerializedName("colorEn")
    var colorEn: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @SerializedName("isRangeColorDefault")
    var isRangeColorDefault: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("nameColor")
    var nameColor: String = "",
    @SerializedName("rangeColor")
    var rangeColor: String = "",
    @SerializedName("rangeColorEn")
    var rangeColorEn: String = "",
    @SerializedName("rangeColorFixedId")
    var rangeColorFixedId: String = "",
    @SerializedName("rangeFixedId")
    var rangeFixedId: String = ""
)
