/*
 * Gson request body with a country code, room list, chosen dwelling-size and frame-colour IDs, and
 * optional heating and smart-home settings.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * dwellingRooms is nullable but has no default, so every caller must pass it, even as null.
 */
data class HousingRoomStyleReq(
    @SerializedName("countryCode")
    var countryCode: String,
    @SerializedName("dwellingRooms")
    var dwellingRooms: MutableList<ProductDefaultDevices>?,
    @SerializedName("userSelectedDwellingSizeId")
    var userSelectedDwellingSizeId: Int,
    @SerializedName("userSelectedProductFrameColorId")
    var userSelectedProductFrameColorId: Int,
    @SerializedName("wiserHeatingConfiguration")
    val wiserHeatingConfiguration: List<HeatingConfigurationItem>? = null,
    @SerializedName("smartHomeConfiguration")
    var smartHomeConfiguration: SmartHomeConfiguration? = null
)
