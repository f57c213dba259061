/*
 * Holds one room section of a quote as a Gson-mapped data class. It carries feature flags, a
 * radiator type, the Room and SmartHomeDevice lists, and a total price.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. JSON
 * keys that are absent then stay at false, an empty string, an empty list or 0.0.
 */
data class RoomInfo(
    @SerializedName("addThermostat")
    var addThermostat: Boolean = false,
    @SerializedName("isWiserHeatEnabled")
    var isWiserHeatEnabled: Boolean = false,
    @SerializedName("isWiserLightingEnabled")
    var isWiserLightingEnabled: Boolean = false,
    @SerializedName("isWiserShutterControlEnabled")
    var isWiserShutterControlEnabled: Boolean = false,
    @SerializedName("isWiserSmartHomeSolutionEnabled")
    var isWiserSmartHomeSolutionEnabled: Boolean = false,
    @SerializedName("radiatorType")
    var radiatorType: String = "",
    @SerializedName("rooms")
    var rooms: List<Room> = listOf(),
    @SerializedName("smartHomeDevices")
    var smartHomeDevices: List<SmartHomeDevice> = listOf(),
    @SerializedName("totalPrice")
    var totalPrice: Double = 0.0
)
