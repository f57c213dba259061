/*
 * Declares the suspending operations for listing, fetching, counting, updating and deleting
 * notifications, so callers depend on this contract rather than on the network-backed class.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.base.model.network.NotificationsCountResponse
import com.welvibex.torvaTro.base.model.network.Sort

interface NotificationsRepository {
    suspend fun getNotifications(sort: Sort.Direction): List<Notification>
    suspend fun getNotificationById(id: String): Notification
    suspend fun getUnreadNotificationsCount(): NotificationsCountResponse
    suspend fun updateNotification(notification: Notification): Notification
    suspend fun deleteNotification(id: String): Any
}
