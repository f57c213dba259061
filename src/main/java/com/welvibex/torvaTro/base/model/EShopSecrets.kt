/*
 * Bundles all per-country e-shop configurations with an optional webhook, both empty by default.
 */
package com.welvibex.torvaTro.base.model

data class EShopSecrets(
    val countries: List<EShopCountryConfig> = emptyList(),
    val webhook: EShopWebhook? = null,
)
