/*
 * Screen settings with an enabled flag, an optional business id and a buy button flag, all off or
 * null by default.
 */
package com.welvibex.torvaTro.base.model

data class CatalogScreenConfiguration(
    val isEnabled: Boolean = false,
    val businessId: String? = null,
    val eshopBuyButtonEnabled: Boolean = false,
)
