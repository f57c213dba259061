/*
 * Carries one page of Transaction items as HistoryDetails; the item list and fileId may be null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

import java.util.ArrayList

data class TransactionDetails(
    override val items: ArrayList<Transaction>?,
    override val fileId: String?,
    override val pagination: Pagination,
    override val filterOptions: List<FilterOptions>
) : HistoryDetails<Transaction>
