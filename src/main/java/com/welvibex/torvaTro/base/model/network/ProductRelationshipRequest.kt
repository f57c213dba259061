/*
 * Relationship query by product ID; Kotlin callers that omit limit get 1.
 */
package com.welvibex.torvaTro.base.model.network

data class ProductRelationshipRequest(
    val productId: String,
    val limit: Int = 1,
)
