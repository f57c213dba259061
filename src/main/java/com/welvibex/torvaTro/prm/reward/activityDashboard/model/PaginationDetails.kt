/*
 * Untyped page result: items as List<Any>, plus total count and file id, all nullable.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class PaginationDetails(
    val items: List<Any>?,
    val totalRecords: Int?,
    val fileId: String?
)
