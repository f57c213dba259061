/*
 * Relationship list query by product ID with an optional, nullable category.
 */
package com.welvibex.torvaTro.base.model.network

data class ProductRelationshipListRequest(
    val productId: String,
    val category: String?,
)
