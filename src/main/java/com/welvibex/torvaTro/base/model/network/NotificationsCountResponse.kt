/*
 * Wraps a single non-null integer count read from a response.
 */
package com.welvibex.torvaTro.base.model.network

data class NotificationsCountResponse(val count: Int)
