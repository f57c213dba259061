/*
 * Gson model of a dwelling: room and type stay untyped, size is a nested object, and the rooms
 * form a list.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName

/**
 * The defaults give a non-null size and an empty room list when those keys are absent.
 */
data class UserDwelling(
    @SerializedName("dwellingRoom")
    var dwellingRoom: Any? = null,
    @SerializedName("dwellingSize")
    var dwellingSize: DwellingSize = DwellingSize(),
    @SerializedName("dwellingType")
    var dwellingType: Any? = null,
    @SerializedName("userDwellingRooms")
    var userDwellingRooms: List<UserDwellingRoom> = listOf()
)
