/*
 * Bundles a country code with smart-home, room and heating data into one request object.
 */
package com.se.module.seequotev2.model.backendV2

/**
 * changedQuestionId and wiserHeatingConfiguration default to null and isEquote to true; the other
 * fields must be passed.
 */
data class WiserSelectionReq(
    val countryCode: String,
    val smartHomeConfiguration: SmartHomeConfiguration?,
    val dwellingRooms: List<ProductDefaultDevices>?,
    val userDwellingRoomTypeId: Int?,
    val changedQuestionId: Int? = null,
    val wiserHeatingConfiguration: List<HeatingConfigurationItem>? = null,
    val isEquote: Boolean = true
)
