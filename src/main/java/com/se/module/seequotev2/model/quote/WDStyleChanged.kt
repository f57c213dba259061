/*
 * Holds style-change settings exchanged as JSON through Gson, with each Kotlin property bound to a
 * PascalCase key by its annotation.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null, except the two dwelling ids, which start at 0.
 */
data class WDStyleChanged(
    @SerializedName("IsHouseStyleChanged")
    var isHouseStyleChanged: Boolean? = null,
    @SerializedName("RangeId")
    var rangeId: Int? = null,
    @SerializedName("FunctionColorId")
    var functionColorId: Int? = null,
    @SerializedName("FrameRangeId")
    var frameRangeId: Int? = null,
    @SerializedName("FrameColorId")
    var frameColorId: Int? = null,
    @SerializedName("UserDwellingRoomId")
    var userDwellingRoomId: Int? = 0,
    @SerializedName("DwellingInstallationTypeId")
    var dwellingInstallationTypeId: Int? = 0
)
