package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

//Default dwelling configuration entry of the default data response
data class DefaultDwellingConfiguration(
    @SerializedName("dwellingMappingId")
    var dwellingMappingId: Any?,
    @SerializedName("dwellingMode")
    var dwellingMode: String,
    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int,
    @SerializedName("dwellingRoomTypeName")
    var dwellingRoomTypeName: String,
    @SerializedName("dwellingSizeId")
    var dwellingSizeId: Int,
    @SerializedName("dwellingSizeName")
    var dwellingSizeName: String,
    @SerializedName("dwellingTypeId")
    var dwellingTypeId: Int,
    @SerializedName("dwellingTypeName")
    var dwellingTypeName: String,
    @SerializedName("isSelected")
    var isSelected: Boolean,
    @SerializedName("quantity")
    var quantity: Int
)
