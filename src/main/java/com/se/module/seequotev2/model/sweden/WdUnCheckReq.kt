/*
 * Request with a country code and optional smart-home setup and room devices.
 */
package com.se.module.seequotev2.model.sweden

data class WdUnCheckReq(
    var countryCode: String,
    val smartHomeConfiguration: SmartHomeConfiguration?,
    val dwellingRooms: List<ProductDefaultDevices>?
)
