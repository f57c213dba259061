/*
 * A request pairing a country code with an optional list of final devices.
 */
package com.se.module.seequotev2.model.sweden

data class FdUnCheckReq(
    var countryCode: String,
    val finalDevices: List<FinalDevice>?
)
