/*
 * Request pairing a required country code with a nullable final-device list.
 */
package com.se.module.seequotev2.model.backendV2

data class FdUnCheckReq(
    var countryCode: String,
    val finalDevices: List<FinalDevice>?
)
