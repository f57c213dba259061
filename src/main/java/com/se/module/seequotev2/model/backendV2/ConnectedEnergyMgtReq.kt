/*
 * Holds a reassignable country code plus optional smart home configuration and room device lists.
 */
package com.se.module.seequotev2.model.backendV2

data class ConnectedEnergyMgtReq(
    var countryCode: String,
    val smartHomeConfiguration: SmartHomeConfiguration?,
    val dwellingRooms: List<ProductDefaultDevices>?
)
