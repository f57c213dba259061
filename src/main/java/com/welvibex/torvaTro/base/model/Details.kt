/*
 * Groups the country, profile and area of focus details, all required.
 */
package com.welvibex.torvaTro.base.model

data class Details(val country: CountryDetails, val profile: ProfileDetails, val areaOfFocus: AreaOfFocusDetails)
