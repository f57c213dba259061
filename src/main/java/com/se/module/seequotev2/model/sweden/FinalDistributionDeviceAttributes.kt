/*
 * Holds one distribution device's attributes in the form Gson reads and writes. Each property is
 * bound to the JSON key named in its @SerializedName, so a Kotlin property can be renamed without
 * changing the JSON format.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var, and all except labelTypeID are nullable, so readers must handle
 * null. labelTypeID has to be passed when building an instance in Kotlin, and loads may be null as
 * well as empty.
 */
data class FinalDistributionDeviceAttributes(
    @SerializedName("ampere")
    var ampere: Int?,
    @SerializedName("coilProtection")
    var coilProtection: Int?,
    @SerializedName("configureDevice")
    var configureDevice: Boolean?,
    @SerializedName("configureDeviceImageID")
    var configureDeviceImageID: Int?,
    @SerializedName("dwellingRoomTypeID")
    var dwellingRoomTypeID: Int?,
    @SerializedName("isCustomizedRoomTestAvailable")
    var isCustomizedRoomTestAvailable: Boolean?,
    @SerializedName("isCustomizedSLDDescriptionAvailable")
    var isCustomizedSLDDescriptionAvailable: Boolean?,
    @SerializedName("labelTypeID")
    var labelTypeID: Int,
    @SerializedName("linkedDeviceID")
    var linkedDeviceID: Int?,
    @SerializedName("loadMark")
    var loadMark: String?,
    @SerializedName("loads")
    var loads: List<Load>?,
    @SerializedName("phaseTypeID")
    var phaseTypeID: Int?,
    @SerializedName("pictogramText")
    var pictogramText: String?,
    @SerializedName("roomName")
    var roomName: String?,
    @SerializedName("sldText")
    var sldText: String?,
    @SerializedName("transformer")
    var transformer: Int?,
    @SerializedName("wireSize")
    var wireSize: String?,
    @SerializedName("wireTypeID")
    var wireTypeID: Int?,
    @SerializedName("deviceInformationText")
    var deviceInformationText: String?
)
