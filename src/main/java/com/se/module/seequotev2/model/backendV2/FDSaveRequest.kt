/*
 * Request for a save call, carrying the country, an initial-load flag and the user's selections,
 * range, wiring devices, rooms and heating setup.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default naming, fields without SerializedName use their Kotlin names as keys;
 * dwellingRooms is sent as userDwellingRooms, and the energy flag defaults to false, not null.
 */
data class FDSaveRequest(
    var countryCode: String,
    val initialLoad: Boolean,
    val userDwellingSizeId:Int? = null,
    val currentSelectedQuestions : List<Option>? = null,
    var userRangeId : Int? = null,
    var existingWiringDevices : List<FinalDevice>? = null,
    @SerializedName("userDwellingRooms")
    var dwellingRooms : List<ProductDefaultDevices>? = null,
    @SerializedName("IsConnectedEnergyManagementOn")
    var isConnectedEnergyManagementOn: Boolean? = false,
    @SerializedName("wiserHeatingConfiguration")
    val wiserHeatingConfiguration : List<HeatingConfigurationItem>? = null,



)
