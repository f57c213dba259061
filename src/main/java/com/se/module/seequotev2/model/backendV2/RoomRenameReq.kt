/*
 * Request that pairs a user dwelling room type id with new room text.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomRenameReq(
    val userDwellingRoomTypeId: Int,
    var renamedRoomText: String
)
