/*
 * Binds HistoryDetails to Invoice items; items and fileId may be null, but pagination and
 * filterOptions may not.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class InvoicesDetails(
    override val items: ArrayList<Invoice>?,
    override val fileId: String?,
    override val pagination: Pagination,
    override val filterOptions: List<FilterOptions>
) : HistoryDetails<Invoice>
