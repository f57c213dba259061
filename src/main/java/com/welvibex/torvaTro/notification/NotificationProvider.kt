/*
 * Keeps an in-memory copy of notifications and an unread count fetched through the repository, and
 * pushes both to registered observers after each change. Observers share one coroutine scope on
 * the main dispatcher, which runs the launched work in loadUnreadCount and markAsRead. Removing
 * the last observer cancels the scope's job, and the next subscribe builds a fresh job and scope.
 * The suspend methods call the repository first and only then update the cached list, recount
 * unread items and notify every observer, so a thrown repository error leaves the cache untouched.
 */
package com.welvibex.torvaTro.notification

import com.telbelia.NotificationsRepository
import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.base.model.network.Sort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NotificationProvider(
    private val notificationsRepository: NotificationsRepository,
) {
    /**
     * Null until a count is first loaded or computed; only this class can assign it.
     */
    var unreadCount: Int? = null
        private set
    private var notifications = mutableListOf<Notification>()

    //region Provider Subscribers
    private var job: Job = SupervisorJob()
    private var scope = CoroutineScope(Dispatchers.Main + job)
    private val observers: MutableList<NotificationsObserver> = mutableListOf()

    fun subscribe(observer: NotificationsObserver) {
        // Coroutines launched under a cancelled job are cancelled at once, so an inactive job is
        // replaced before a new observer is added.
        if (!job.isActive) {
            job = SupervisorJob()
            // The previous job may have been cancelled, so the scope has to follow the new one
            scope = CoroutineScope(Dispatchers.Main + job)
        }
        observers.add(observer)
    }

    fun unsubscribe(observer: NotificationsObserver) {
        observers.remove(observer)

        if (observers.isEmpty())
            job.cancel()
    }
    //endregion

    // region Unread Count
    fun loadUnreadCount() {
        scope.launch {
            // Failures from the repository are swallowed here, so unreadCount and the observers
            // stay unchanged when the request fails.
            runCatching {
                val unreadCount =
                    notificationsRepository.getUnreadNotificationsCount()

                this@NotificationProvider.unreadCount = unreadCount.count
                observers.forEach { observer ->
                    observer.onNotificationsCountChanged(this@NotificationProvider.unreadCount)
                }
            }
        }
    }

    suspend fun getNotifications(): List<Notification> {
        val list = notificationsRepository.getNotifications(Sort.Direction.DESC)
        notifications.clear()
        notifications.addAll(list)
        // Here the count comes from the cached list, whereas loadUnreadCount takes the
        // repository's count as given.
        unreadCount = notifications.count { !it.isRead }
        observers.forEach { observer ->
            observer.onNotificationsCountChanged(this@NotificationProvider.unreadCount)
            observer.onNotificationsListChanged(notifications)
        }
        return list
    }

    suspend fun getNotificationById(notificationId: String) : Notification {
        val notification = notificationsRepository.getNotificationById(notificationId)
        // Appended without a lookup by id, unlike updateNotificationIsRead, which replaces an
        // entry in place.
        notifications.add(notification)
        unreadCount = notifications.count { !it.isRead }
        observers.forEach { observer ->
            observer.onNotificationsCountChanged(this@NotificationProvider.unreadCount)
            observer.onNotificationsListChanged(notifications)
        }
        return notification
    }

    suspend fun updateNotificationIsRead(notification: Notification) : Notification {
        val update = notification.copy(isRead = true)
        val updatedNotification = notificationsRepository.updateNotification(update)
        // The cache stores the local copy update rather than the repository's returned object; an
        // id missing from the cache leaves the list as it was, but observers are still notified.
        notifications.indexOfFirst { it.id == notification.id }.takeIf { it != -1 }?.let { index ->
            notifications[index] = update
        }
        notifyObservers()
        return updatedNotification
    }

    suspend fun deleteNotification(notification: Notification): Any? {
        val notificationId = notification.id
        val result = notificationsRepository.deleteNotification(notificationId)
        // Removal matches by equality, so the cached entry goes only if it equals the notification
        // passed in.
        notifications.remove(notification)
        notifyObservers()
        return result
    }

    fun markAsRead(notification: Notification) {
        scope.launch {
            runCatching {
                updateNotificationIsRead(notification)
            }
        }
    }
    // endregion

    private fun notifyObservers() {
        // Recounted from the cached list so the count matches the list that observers receive.
        unreadCount = notifications.count { !it.isRead }
        observers.forEach { observer ->
            observer.onNotificationsCountChanged(this@NotificationProvider.unreadCount)
            observer.onNotificationsListChanged(notifications)
        }
    }

    interface NotificationsObserver {
        fun onNotificationsCountChanged(count: Int?)
        fun onNotificationsListChanged(notifications: List<Notification>)
    }
}
