/*
 * Holds the paging counters for one page of radar results.
 */
package com.welvibex.torvaTro.base.model.onYourRadar

data class RadarPageInfo(
    val currentPageNumber: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
