/*
 * Paging counters and positions for a result set; every field may be null.
 */
package com.se.module.sesearch.data.responses

data class Pagination(
    val docsCurrent: Int?,
    val docsTotal: Int?,
    val limit: Int?,
    val offset: Int?,
    val pageCurrent: Int?,
    val pageTotal: Int?
)
