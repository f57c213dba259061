/*
 * Carries a product to check, plus a location that defaults to null when omitted.
 */
package com.welvibex.torvaTro.base.model.network

data class CheckAntifakeRequest(
    val product: AntifakeProduct,
    val geoLocation: AntifakeLocation? = null,
)
