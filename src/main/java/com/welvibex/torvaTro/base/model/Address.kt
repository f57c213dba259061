/*
 * Holds a postal address in which any part may be null.
 */
package com.welvibex.torvaTro.base.model

data class Address(
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val country: String?,
    val zipCode: String?
)
