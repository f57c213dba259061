/*
 * Holds nodeOid plus the chosen FilterSelection list; filters may be null as well as empty.
 */
package com.telbelia

import com.welvibex.torvaTro.product.list.filter.model.FilterSelection

data class ProductFilterRequest(
    val nodeOid: String,
    val filters: List<FilterSelection>?,
)
