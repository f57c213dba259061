/*
 * Holds one room record that Gson maps to and from JSON, with each property bound to a JSON key of
 * the same name through its SerializedName annotation.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and fields missing from the JSON keep these defaults. The configuration is typed Any?, so Gson
 * reads it into generic maps, lists, strings or numbers rather than a specific class.
 */
data class UserDwellingRoom(
    @SerializedName("dwellingInstallationTypeId")
    var dwellingInstallationTypeId: Int = 0,
    @SerializedName("dwellingRoomType")
    var dwellingRoomType: DwellingRoomType = DwellingRoomType(),
    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int = 0,
    @SerializedName("frameRangeId")
    var frameRangeId: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("productFrameColorId")
    var productFrameColorId: Int = 0,
    @SerializedName("productFunctionColorId")
    var productFunctionColorId: Int = 0,
    @SerializedName("productRangeId")
    var productRangeId: Int = 0,
    @SerializedName("savedState")
    var savedState: Int = 0,
    @SerializedName("userDwellingRoomConfiguration")
    var userDwellingRoomConfiguration: Any? = null,
    @SerializedName("userDwellingRoomId")
    var userDwellingRoomId: Int = 0,
    @SerializedName("userDwellingSelectionId")
    var userDwellingSelectionId: Int = 0
)
