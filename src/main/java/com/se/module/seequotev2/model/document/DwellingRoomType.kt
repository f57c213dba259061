/*
 * Maps a dwelling room type JSON object through Gson, with zero and empty-string defaults for
 * absent keys.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName

data class DwellingRoomType(
    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int = 0,
    @SerializedName("image")
    var image: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("userDefined")
    var userDefined: Int = 0
)
