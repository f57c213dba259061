/*
 * Signals a filter outcome as a HistoryEvent: Success, or Error with a nullable message.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

sealed class TransactionFilterEvent : HistoryEvent {
    data object Success : TransactionFilterEvent()
    data class Error(val message: String?) : TransactionFilterEvent()
}
