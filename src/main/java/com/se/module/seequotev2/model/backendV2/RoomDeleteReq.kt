/*
 * Holds the country code, two room ids and a nullable room list.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomDeleteReq(
    var countryCode: String,
    var dwellingRoomId: Int,
    var userDwellingRoomId: Int,
    var dwellingRooms: List<ProductDefaultDevices?>?
)
