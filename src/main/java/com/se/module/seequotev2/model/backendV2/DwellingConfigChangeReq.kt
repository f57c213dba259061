/*
 * Request body for a change to the dwelling setup: the country code plus optional selected size,
 * product range, per-room devices, heating and smart-home configuration, the last two defaulting
 * to null.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class DwellingConfigChangeReq(
    val countryCode: String,
    val userSelectedDwellingSizeId: Int?,
    val userSelectedWDProductRangeId: Int?,
    val dwellingConfigurationSettings: DwellingConfigurationSettings?,
    val dwellingRooms: List<ProductDefaultDevices>?,
    val wiserHeatingConfiguration: List<HeatingConfigurationItem>? = null,
    @SerializedName("smartHomeConfiguration")
    var smartHomeConfiguration: SmartHomeConfiguration? = null
)
