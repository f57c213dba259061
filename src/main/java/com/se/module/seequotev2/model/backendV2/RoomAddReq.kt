/*
 * Bundles the country code, the selected dwelling, room type, range and frame colour ids, and
 * nullable device and configuration lists.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomAddReq(
    var countryCode: String,
    var userSelectedDwellingTypeId: Int,
    var userSelectedDwellingRoomTypeId: Int,
    var userSelectedRangeId: Int,
    var userSelectedFrameColorId: Int,
    var existingDwellingRoom: List<ProductDefaultDevices?>?,
    var smartHomeConfiguration: SmartHomeConfiguration?,
    val wiserHeatingConfiguration: List<HeatingConfigurationItem?>? = null,
)
