/*
 * Turns a chosen category list into the notification statuses to filter by.
 */
package com.se.module.senotificationcenter.categories

import com.se.module.senotificationcenter.notifications.model.NotificationStatus

internal object CategoryUtils {
    /**
     * Example: [ALL_NOTIFICATIONS] yields [READ, UNREAD], and a list with no status entries,
     * including an empty one, yields every status value.
     */
    fun getStatus(categories: List<Category>): List<NotificationStatus> {
        return if (categories.contains(CategoryExtended.ALL_NOTIFICATIONS)) {
            listOf(NotificationStatus.READ, NotificationStatus.UNREAD)
        } else {
            categories.filterIsInstance<NotificationStatus>().takeIf {
                it.isNotEmpty()
            } ?: NotificationStatus.values().toList()
        }
    }
}
