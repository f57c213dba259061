/*
 * Generic shape of one history page: items, file id, paging and filter options.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

interface HistoryDetails<T> {
    val items: ArrayList<T>?
    val fileId: String?
    val pagination: Pagination
    val filterOptions: List<FilterOptions>
}
