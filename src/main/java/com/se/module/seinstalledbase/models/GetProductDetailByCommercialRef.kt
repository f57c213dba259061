/*
 * Request for product details by commercial reference, with semantic characteristics on by default
 * and a required scope and locale.
 */
package com.se.module.seinstalledbase.models

data class GetProductDetailByCommercialRef(
    val commercialRef: String = "",
    val semanticCharacteristics: Boolean = true,
    val scope: Scope,
    val locale: Locale
)
