/*
 * Wraps a single integer status, which may be null.
 */
package com.welvibex.torvaTro.base.model.network

data class OfflineStatus (
    val status: Int?
)
