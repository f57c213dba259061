/*
 * Groups a country code and the user's chosen dwelling, room type, range and frame colour ids,
 * with optional existing devices and smart-home configuration.
 */
package com.se.module.seequotev2.model.sweden

data class RoomAddReq(
    var countryCode: String,
    var userSelectedDwellingTypeId: Int,
    var userSelectedDwellingRoomTypeId: Int,
    var userSelectedRangeId: Int,
    var userSelectedFrameColorId: Int,
    var existingDwellingRoom: List<ProductDefaultDevices>?,
    var smartHomeConfiguration: SmartHomeConfiguration?
)
