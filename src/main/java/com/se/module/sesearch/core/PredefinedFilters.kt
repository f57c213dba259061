/*
 * Builds two fixed category filters, each a Filters with id "category" and one ChildFilter for
 * Product or Product Range, with null third arguments throughout.
 */
package com.se.module.sesearch.core

import com.se.module.sesearch.data.responses.ChildFilter
import com.se.module.sesearch.data.responses.Filters

import kotlin.collections.emptyList
import kotlin.collections.listOf

internal val DEFAULT_PRODUCTS_FILTER = Filters(
    id = FILTER_CATEGORY,
    children = listOf(ChildFilter(value = FILTER_PRODUCT, children = emptyList(), null)),
    null
)
internal val DEFAULT_RANGES_FILTER = Filters(
    id = FILTER_CATEGORY,
    children = listOf(ChildFilter(value = FILTER_PRODUCT_RANGE, children = emptyList(), null)),
    null
)
