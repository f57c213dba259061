/*
 * Describes one range, and Gson maps each JSON key of the same name onto its field.
 */
package com.se.module.seinstalledbase.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so unset fields start as 0 or empty strings.
 */
data class Return(
    @SerializedName("rangeId")
    val rangeId: Int = 0,
    @SerializedName("rangeName")
    val rangeName: String = "",
    @SerializedName("shortDescription")
    val shortDescription: String = "",
    @SerializedName("rangeOriginalName")
    val rangeOriginalName: String = ""
)
