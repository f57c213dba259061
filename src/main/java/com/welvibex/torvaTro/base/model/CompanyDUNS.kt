/*
 * Nullable record pairing a company's id and name with its DUNS and country.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep

@Keep
data class CompanyDUNS(
    val id: String?,
    val name: String?,
    val duns: String?,
    val businessType: String?,
    val areaOfFocus: String?,
    val countryCode: String?
)
