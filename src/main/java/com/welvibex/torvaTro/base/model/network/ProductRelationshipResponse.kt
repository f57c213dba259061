/*
 * Reply holding related products plus an optional label and category, and a count.
 */
package com.welvibex.torvaTro.base.model.network

import com.welvibex.torvaTro.base.model.Product

data class ProductRelationshipResponse(
    val label: String?,
    val category: String?,
    val items: List<Product>,
    val count: Int
)
