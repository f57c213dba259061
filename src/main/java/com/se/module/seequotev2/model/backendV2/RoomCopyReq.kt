/*
 * Holds the country code, two room type ids and a nullable room list.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomCopyReq(
    var countryCode: String,
    var userDwellingRoomTypeId: Int,
    var dwellingRooms: List<ProductDefaultDevices?>?,
    var dwellingRoomTypeId: Int,
)
