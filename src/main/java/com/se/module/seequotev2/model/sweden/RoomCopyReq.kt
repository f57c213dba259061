/*
 * Request model for copying a room, with an optional dwellingRooms list that may be null.
 */
package com.se.module.seequotev2.model.sweden

data class RoomCopyReq(
    var countryCode: String,
    var userDwellingRoomTypeId: Int,
    var dwellingRooms:List<ProductDefaultDevices>?,
)
