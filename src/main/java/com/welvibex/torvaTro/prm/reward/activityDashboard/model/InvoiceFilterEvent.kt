/*
 * History event for a filter result: success, or an error whose message may be null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

sealed class InvoiceFilterEvent : HistoryEvent {
    data object Success : InvoiceFilterEvent()
    data class Error(val message: String?) : InvoiceFilterEvent()
}
