/*
 * Closed set of reasons for a history load: first load, next page, or filter/sort change.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

sealed class HistoryRequest {
    data object InitialLoad : HistoryRequest()
    data object Pagination : HistoryRequest()
    data object FilterOrSortChange : HistoryRequest()
}
