/*
 * Describes one smart-home device entry with attach and removal flags, naming and image fields,
 * and its WiringDeviceX list.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class SmartHomeDevice(
    @SerializedName("hasSmartHomeDeviceAttached")
    var hasSmartHomeDeviceAttached: Boolean = false,
    @SerializedName("isSmartHomeDeviceRemoved")
    var isSmartHomeDeviceRemoved: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("roomImage")
    var roomImage: String = "",
    @SerializedName("roomNameEn")
    var roomNameEn: String = "",
    @SerializedName("wiringDevices")
    var wiringDevices: List<WiringDeviceX> = listOf()
)
