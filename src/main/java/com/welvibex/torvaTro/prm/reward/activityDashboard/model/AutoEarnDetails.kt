/*
 * Pairs AutoEarn items with pagination and filter options to fill HistoryDetails; only the item
 * list may be null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class AutoEarnDetails(
    override val items: ArrayList<AutoEarn>?,
    override val fileId: String?,
    override val pagination: Pagination,
    override val filterOptions: List<FilterOptions>
) : HistoryDetails<AutoEarn>
