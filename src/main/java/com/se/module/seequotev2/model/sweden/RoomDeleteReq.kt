/*
 * Request model naming the room to delete by both ids, with an optional dwellingRooms list that
 * may be null.
 */
package com.se.module.seequotev2.model.sweden

data class RoomDeleteReq(var countryCode: String,
                         var dwellingRoomId: Int,
                         var userDwellingRoomId: Int,
                         var dwellingRooms:List<ProductDefaultDevices>?,)
