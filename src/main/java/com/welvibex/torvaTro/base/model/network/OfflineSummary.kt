/*
 * Pairs two OfflineCount values, so counts and sizes share one six-field shape.
 */
package com.welvibex.torvaTro.base.model.network

data class OfflineSummary (
        val count: OfflineCount,
        val size: OfflineCount
)
