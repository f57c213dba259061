/*
 * Paging metadata; page number, page size and total record count may each be null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class Pagination (
    val pageNumber: Int?,
    val pageSize: Int?,
    val totalRecords: Int?
)
