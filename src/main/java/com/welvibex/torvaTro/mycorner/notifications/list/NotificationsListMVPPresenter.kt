/*
 * Declares what the notifications list screen asks of its presenter: loading, switching the
 * unread-only filter, and marking read or deleting a BaseNotification.
 */
package com.welvibex.torvaTro.mycorner.notifications.list

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification

interface NotificationsListMVPPresenter : Presenter<NotificationsListMVPView> {

    fun markRead(notification: BaseNotification)
    fun deleteNotification(notification: BaseNotification)
    fun loadNotifications()
    fun setOnlyUnread(unreadOnly: Boolean)
}
