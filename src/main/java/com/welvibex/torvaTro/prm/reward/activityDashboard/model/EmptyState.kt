/*
 * Names the empty-screen cases: empty search results, plus one case per history kind.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

enum class EmptyState{
    EMPTY_SEARCH,
    EMPTY_INVOICE,
    EMPTY_AUTOEARN,
    EMPTY_REDEMPTION,
    EMPTY_TRANSACTION
}
