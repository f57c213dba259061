/*
 * Holds one postal address from a response; every field is nullable, and only city, state and
 * district are reassignable.
 */
package com.se.module.seelectricianrewards.additional.model.response

data class SEElectricianRewardsAdditionalDetailsAddress(
    val addressLine1: String?,
    val addressLine2: String?,
    var city: String?,
    val country: String?,
    val landmark: String?,
    val pincode: String?,
    var state: String?,
    var district: String?
)
