/*
 * Bundles a commercial reference with a zip code, both non-null strings.
 */
package com.welvibex.torvaTro.base.model.network

data class CommerceConnectorRequest(
    val commercialReference: String,
    val zipCode: String
) {
}
