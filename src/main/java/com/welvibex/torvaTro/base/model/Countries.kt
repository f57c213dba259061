/*
 * Bundles an optional error, an optional country list and a default item count.
 */
package com.welvibex.torvaTro.base.model

data class Countries(
    val error: Throwable?,
    val countries: List<AlmCountryData>?,
    val defaultItemsCount: Int
)
