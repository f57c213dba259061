/*
 * Request data built from a country code plus optional smart home settings and rooms.
 */
package com.se.module.seequotev2.model.sweden

data class WiserSelectionReq(
    val countryCode: String,
    val smartHomeConfiguration: SmartHomeConfiguration?,
    val dwellingRooms: List<ProductDefaultDevices>?,
    val userDwellingRoomTypeId: Int?,
    val changedQuestionId : Int = 0,
)
