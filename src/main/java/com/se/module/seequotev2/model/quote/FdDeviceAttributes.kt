/*
 * Holds one device's application group, room, label, linked-device, load, wire and image
 * attributes as a mutable record that Gson can fill from JSON and Android can pass between
 * components as a Parcelable.
 */
package com.se.module.seequotev2.model.quote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so every property type,
 * including OldLoad in loads, must itself be parcelable. Only applicationGroupId (0), linkedId,
 * linkedIds and loads (null) have defaults; callers must pass the rest.
 */
@Parcelize
data class FdDeviceAttributes(
        var applicationGroupDescription: String?,
        var applicationGroupId: Int?=0,
        var applicationGroupName: String?,
        var dwellingRoomTypeId: Int,
        var labelTypeId: Int,
        var loadMark: String?,
        var roomName: String?,
        var textPictogram: String?,
        var textSLD: String?,
        var linkedId: Int? = null,
        var linkedIds: Int? = null,
        @SerializedName("linkedDeviceID")
        var linkedDeviceID: Int?,
        @SerializedName("loads")
        var loads: MutableList<OldLoad>? = null,
        @SerializedName("wireTypeId")
        var wireTypeId: Int?,
        @SerializedName("wireSize")
        var wireSize: String?,
        @SerializedName("configureImageId")
        var configureImageId:Int?
) : Parcelable
