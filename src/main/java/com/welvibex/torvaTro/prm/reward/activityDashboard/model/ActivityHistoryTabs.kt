/*
 * Defines the fixed set of activity history tabs, each a singleton object carrying its display
 * title; Serializable, so a tab survives Java serialization.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

import java.io.Serializable

sealed class ActivityHistoryTabs(val title: String) : Serializable {
    data object Invoice : ActivityHistoryTabs("Invoices")
    data object Redemption : ActivityHistoryTabs("Redemptions")
    data object AutoEarn : ActivityHistoryTabs("AutoEarn")
    data object Transactions : ActivityHistoryTabs("Transactions")
}
