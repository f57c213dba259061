/*
 * Carries a list of Redemption items for HistoryDetails, along with pagination and filter options;
 * only items and fileId may be null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class RedemptionDetails(
    override val items: ArrayList<Redemption>?,
    override val fileId: String?,
    override val pagination: Pagination,
    override val filterOptions: List<FilterOptions>,
): HistoryDetails<Redemption>
