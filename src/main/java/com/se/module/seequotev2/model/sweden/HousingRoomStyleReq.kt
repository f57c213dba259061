/*
 * Models a housing room style request that Gson maps to JSON through the @SerializedName keys.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Only dwellingRooms is nullable; countryCode and both selected ids must be supplied when
 * constructing it.
 */
data class HousingRoomStyleReq(
    @SerializedName("countryCode")
    var countryCode: String,
    @SerializedName("dwellingRooms")
    var dwellingRooms: List<ProductDefaultDevices>?,
    @SerializedName("userSelectedDwellingSizeId")
    var userSelectedDwellingSizeId: Int,
    @SerializedName("userSelectedProductFrameColorId")
    var userSelectedProductFrameColorId: Int
)
