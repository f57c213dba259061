/*
 * Holds company address parts, each nullable, with state and country as both name and code.
 */
package com.welvibex.torvaTro.base.model

data class CompanyAddress(
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val stateProvinceName: String?,
    val stateProvinceNameCode: String?,
    val countryCode: String?,
    val countryName: String?
)
