/*
 * Holds one dwelling room type that Gson reads from JSON.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * userDefined is kept as the raw Int from the JSON, not a Boolean.
 */
data class DwellingRoomType(
    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int,

    @SerializedName("dwellingRoomTypeName")
    var dwellingRoomTypeName: String,

    @SerializedName("imageName")
    var imageName: String,

    @SerializedName("userDefined")
    var userDefined: Int,
)
