/*
 * Describes one room change as nullable, mutable fields, each read from and written to a
 * capitalized JSON key by Gson.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class RoomChanged(
    @SerializedName("RoomChangeType")
    var roomChangeType: Int? = null,

    @SerializedName("DwellingRoomId")
    var dwellingRoomId: Int? = null,

    @SerializedName("UserDwellingRoomId")
    var userDwellingRoomId: Int? = null,

    @SerializedName("RoomName")
    var roomName: String? = null,

    )
