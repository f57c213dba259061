/*
 * Shipping address fields, each nullable with a null default, so named arguments can supply any
 * subset.
 */
package com.welvibex.torvaTro.base.model

data class EdenredShippingAddress(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val street: String? = null,
    val city : String? = null,
    val stateCode : String? = null,
    val countryName : String? = null,
    val zipCode : String? = null
)
