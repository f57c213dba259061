/*
 * Describes one preset dwelling room entry in DefaultDataRes.defaultDwellingConfiguration, pairing
 * each dwelling type, size and room type id with its display name.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Since dwellingMappingId is Any?, Gson keeps any JSON value there in its generic form, such as a
 * Double for a number.
 */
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
