/*
 * Holds one Gson-parsed row linking a dwelling composition, room type and size, with a quantity
 * and selection flag.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable vars, so values can be edited after parsing.
 */
data class MappingDwellingSizeDwellingRoomType(
    @SerializedName("dwellingCompositionId")
    var dwellingCompositionId: Int,
    @SerializedName("dwellingRoomTypeId")
    var dwellingRoomTypeId: Int,
    @SerializedName("dwellingRoomTypeName")
    var dwellingRoomTypeName: String,
    @SerializedName("dwellingSizeId")
    var dwellingSizeId: Int,
    @SerializedName("dwellingSizeName")
    var dwellingSizeName: String,
    @SerializedName("isSelected")
    var isSelected: Boolean,
    @SerializedName("quantity")
    var quantity: Int
)
