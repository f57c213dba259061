/*
 * Carries a single boolean flag, isRead, as the request body.
 */
package com.welvibex.torvaTro.base.model.network

data class NotificationReadRequest (
    val isRead: Boolean
)
