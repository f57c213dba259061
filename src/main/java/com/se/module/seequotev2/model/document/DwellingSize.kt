/*
 * Maps a dwelling size JSON object through Gson; image is untyped Any?, unlike the String image in
 * DwellingRoomType.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName

data class DwellingSize(
    @SerializedName("dwellingSizeId")
    var dwellingSizeId: Int = 0,
    @SerializedName("dwellingTypeId")
    var dwellingTypeId: Int = 0,
    @SerializedName("image")
    var image: Any? = null,
    @SerializedName("name")
    var name: String = ""
)
