/*
 * Lists what the detail fragment calls on its presenter: three ways to load a notification,
 * deletion, the analytics tracking id, custom tab start and finish, and link clicks.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Notification

interface NotificationsDetailMVPPresenter: Presenter<NotificationsDetailMVPView> {
    fun getNotificationTrackId(): String
    fun loadRegularNotification(notification: Notification)
    fun loadRegularRemoteNotification(notificationId: String)
    fun loadBatchNotification(notificationId: String)
    fun deleteNotification()
    fun onCustomTabStarted()
    fun onCustomTabFinished()
    fun onLinkClicked(url: String)
}
