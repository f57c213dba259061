/*
 * Holds one room of a quote as Gson reads or writes it from JSON: its devices, gangs, wiring
 * devices, range info, name and image fields, total price, and flags for whether heat, lighting
 * and shutter Wiser devices are attached or removed.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and JSON keys
 * that are absent keep these defaults. Because `devices` and `gangs` are `List<Any>`, Gson fills
 * them with generic maps, lists, strings and numbers rather than typed objects.
 */
data class Room(
    @SerializedName("devices")
    var devices: List<Any> = listOf(),
    @SerializedName("gangs")
    var gangs: List<Any> = listOf(),
    @SerializedName("hasHeatControlWiserDeviceAttached")
    var hasHeatControlWiserDeviceAttached: Boolean = false,
    @SerializedName("hasLightingControlWiserDeviceAttached")
    var hasLightingControlWiserDeviceAttached: Boolean = false,
    @SerializedName("hasShutterControlWiserDeviceAttached")
    var hasShutterControlWiserDeviceAttached: Boolean = false,
    @SerializedName("isHeatControlWiserDeviceRemoved")
    var isHeatControlWiserDeviceRemoved: Boolean = false,
    @SerializedName("isLightingControlWiserDeviceRemoved")
    var isLightingControlWiserDeviceRemoved: Boolean = false,
    @SerializedName("isShutterControlWiserDeviceRemoved")
    var isShutterControlWiserDeviceRemoved: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("rangeInfo")
    var rangeInfo: RangeInfo = RangeInfo(),
    @SerializedName("roomFixedId")
    var roomFixedId: String = "",
    @SerializedName("roomId")
    var roomId: String = "",
    @SerializedName("roomImage")
    var roomImage: String = "",
    @SerializedName("roomNameEn")
    var roomNameEn: String = "",
    @SerializedName("saMapping")
    var saMapping: String = "",
    @SerializedName("totalPrice")
    var totalPrice: Double = 0.0,
    @SerializedName("wiringDevices")
    var wiringDevices: List<WiringDevice> = listOf()
)
