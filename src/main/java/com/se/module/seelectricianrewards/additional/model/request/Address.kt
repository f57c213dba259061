/*
 * Holds a postal address as nullable, mutable fields that default to null, so a partial address
 * can be built.
 */
package com.se.module.seelectricianrewards.additional.model.request

data class Address(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var city: String? = null,
    var country: String? = null,
    var pincode: String? = null,
    var state: String? = null,
    var district: String? = null
)
