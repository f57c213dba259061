/*
 * Holds the parameters for one page of a retailer search around a centre point, with optional
 * sorting.
 */
package com.welvibex.torvaTro.base

import com.telbelia.RetailersSortBy

data class RetailersRequest(
    val userCountry: String?,
    val centreLat: Double,
    val centreLng: Double,
    val maxDistanceValue: Int,
    val requestPage: Int,
    val type: String,
    val filterByEmail: Boolean,
    val sortType: RetailersSortBy? = null
)
