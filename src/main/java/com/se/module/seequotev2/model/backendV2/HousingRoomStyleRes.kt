/*
 * Response model adding a mutable dwelling room list to ParentRes fields.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class HousingRoomStyleRes(
    @SerializedName("dwellingRooms") var dwellingRooms:MutableList<ProductDefaultDevices>
): ParentRes()
