/*
 * Lists approval states, each paired with the display string held in value.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

enum class ApprovalStatus(val value: String) {
    DISPATCHED("Dispatched"),
    APPROVED("Approved"),
    ACTIVE("Active"),
    PENDING("Pending"),
    REJECTED("Rejected")
}
