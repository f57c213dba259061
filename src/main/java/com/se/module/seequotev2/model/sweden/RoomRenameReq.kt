/*
 * Request model pairing a room id with the new name text for that room.
 */
package com.se.module.seequotev2.model.sweden

data class RoomRenameReq(
    val userDwellingRoomTypeId: Int,
    var renamedRoomText: String
)
