/*
 * Response carrying a single commercial reference string, which may be null.
 */
package com.welvibex.torvaTro.base.model.network

data class ProductIdentifierResponse(
    val commercialReference: String?
)
