/*
 * Groups an optional filter name with its optional counts and filter, every field defaulting to
 * null.
 */
package com.welvibex.torvaTro.base.model

data class ProductListFilter (
    val name : String? = null
        , val counts: List<Count>? = null
        , val filter: Filter? = null
)
