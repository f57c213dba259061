/*
 * Presents one merged list of in-app notifications drawn from two sources: regular ones from
 * NotificationProvider and Batch inbox items held by the fetcher wrapper. attachView must run
 * before any other call, because it creates the coroutine scope that loading, marking and deleting
 * launch into. Provider changes, Batch display events and Batch removal events all lead to
 * updateList. updateList rebuilds the list from the cached regular list plus the fetcher's
 * fetchedNotifications, then filters, de-duplicates and sorts it for the view. detachView cancels
 * pending work, unregisters every listener that attachView registered and turns native Batch
 * alerts back on.
 */
package com.welvibex.torvaTro.mycorner.notifications.list

import com.batch.android.Batch
import com.batch.android.BatchEventDispatcher
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.batch.android.PushNotificationType
import com.welvibex.torvaTro.analytics.BatchUtils
import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.injection.module.BatchInboxFetcherWrapper
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification
import com.welvibex.torvaTro.notification.NotificationProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.EnumSet
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

class NotificationsListPresenter @Inject constructor(
    private val notificationProvider: NotificationProvider,
    private val batchFetcher: BatchInboxFetcherWrapper
) : NotificationsListMVPPresenter {

    private val disp = CompositeDisposable()
    /**
     * Holds the provider's latest full list; the observer replaces it wholesale rather than
     * merging changes into it.
     */
    private val regularNotificationList = mutableListOf<Notification>()
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    internal var view: NotificationsListMVPView? = null
        private set

    private var isUnreadOnly = false

    private val regularNotificationsChangeListener =
            object : NotificationProvider.NotificationsObserver {
                override fun onNotificationsListChanged(notifications: MutableList<Notification>) {
                    regularNotificationList.clear()
                    regularNotificationList.addAll(notifications)
                    updateList()
                }

                // Counts are not shown by this list, so count changes are ignored.
                override fun onNotificationsCountChanged(count: Int?) { }
            }

    private val batchNotificationDispatcher: BatchEventDispatcher =
            object : BatchEventDispatcher {
                // Only NOTIFICATION_DISPLAY events trigger a full reload; every other Batch event
                // type is ignored.
                override fun dispatchEvent(type: Batch.EventDispatcher.Type, payload: Batch.EventDispatcher.Payload) {
                    if (type == Batch.EventDispatcher.Type.NOTIFICATION_DISPLAY) {
                        loadNotifications()
                    }
                }
            }

    /**
     * The removed item is not needed here, because filterItems asks BatchUtils which items are
     * removed on every rebuild.
     */
    private val batchNotificationRemovedDispatcher: (BatchInboxNotificationContent) -> Unit = {
        updateList()
    }

    override fun attachView(mvpView: NotificationsListMVPView) {
        view = mvpView

        // Register listeners
        notificationProvider.subscribe(regularNotificationsChangeListener)
        Batch.EventDispatcher.addDispatcher(batchNotificationDispatcher)
        BatchUtils.addNotificationMarkedRemovedListener(batchNotificationRemovedDispatcher)

        // Disable automatic display of native alerts.
        Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.NONE))

        // A fresh job is created on each attach because detachView cancels the previous one, and a
        // cancelled job cannot launch new coroutines.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        // Cancelling first stops in-flight loads and mark/delete coroutines before the view
        // reference is dropped.
        job.cancel()
        view = null

        // Unregister listeners
        notificationProvider.unsubscribe(regularNotificationsChangeListener)
        Batch.EventDispatcher.removeDispatcher(batchNotificationDispatcher)
        BatchUtils.removeNotificationMarkedRemovedListener(batchNotificationRemovedDispatcher)

        // Enable back automatic display of native alerts.
        Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.ALERT))

        disp.clear()
    }

    override fun loadNotifications() {
        // Local to this call, so each load has its own flag; callbacks that arrive after the catch
        // block has set it are ignored instead of resuming the continuation.
        var failed = false

        presenterScope.launch {
            view?.hideRetryView()
            view?.showProgress(true)
            try {
                // Wraps the callback-based Batch fetch in a suspend call and pairs its result with
                // the provider's notifications. The paired value is not used: onEach calls
                // updateList, which reads the fetcher's fetchedNotifications and
                // regularNotificationList.
                flowOf(
                    suspendCoroutine<List<BatchInboxNotificationContent>> { cont ->
                        batchFetcher.fetchNewNotifications(object : BatchInboxFetcher.OnNewNotificationsFetchedListener {
                            override fun onFetchSuccess(
                                fetchedNotifications: MutableList<BatchInboxNotificationContent>,
                                hasMoreNewNotifications: Boolean,
                                dismissedPreviousNotifications: Boolean) {
                                if (!failed) {
                                    cont.resume(fetchedNotifications)
                                }
                            }

                            override fun onFetchFailure(error: String) {
                                if (!failed) {
                                    cont.resumeWithException(Throwable(error))
                                }
                            }
                        })
                    }
                ).zip(
                    flowOf(notificationProvider.getNotifications())
                ) { batch, regular ->
                    batch to regular
                }.onEach { updateList() }.collect()
            } catch (e: Throwable) {
                // On failure the list is hidden and the error is shown, then execution falls
                // through so the progress indicator is still turned off.
                failed = true
                view?.hideNotifications()
                view?.showError(e)
            }
            view?.showProgress(false)
        }
    }

    override fun setOnlyUnread(unreadOnly: Boolean) {
        isUnreadOnly = unreadOnly
        // scrollTop is true so the view jumps to the top when the filter changes which items are
        // visible.
        updateList(scrollTop = true)
    }

    override fun markRead(notification: BaseNotification) {
        when (notification) {
            is BaseNotification.RegularNotification -> {
                // This branch never calls updateList; the shown list changes only when the
                // provider's observer reports a new list.
                presenterScope.launch {
                    view?.showToolbarProgress(true)
                    try {
                        notificationProvider.updateNotificationIsRead(notification.data)
                        view?.showToolbarProgress(false)
                    } catch (e: Throwable) {
                        view?.showToolbarProgress(false)
                        view?.showSomethingWrongError()
                    }
                }
            }
            is BaseNotification.BatchNotification -> {
                // Batch items change through the fetcher's own cached state, so the list is
                // rebuilt at once.
                batchFetcher.markAsRead(notification.data)
                updateList()
            }
        }
    }

    override fun deleteNotification(notification: BaseNotification) {
        when (notification) {
            is BaseNotification.RegularNotification -> {
                presenterScope.launch {
                    view?.showToolbarProgress(true)
                    try {
                        notificationProvider.deleteNotification(notification.data)
                        view?.showToolbarProgress(false)
                    } catch (e: Throwable) {
                        view?.showToolbarProgress(false)
                        view?.showSomethingWrongError()
                    }
                }
            }
            is BaseNotification.BatchNotification -> {
                // Recording the removal in BatchUtils is what hides the item, since filterItems
                // drops any Batch item that BatchUtils reports as removed.
                BatchUtils.markNotificationRemoved(notification.data)
                batchFetcher.markAsDeleted(notification.data)
                updateList()
            }
        }
    }

    private fun updateList(scrollTop: Boolean = false) {
        // Regular items are added before Batch items, so when ids collide, distinctBy in
        // filterItems keeps the regular one.
        val allNotifications = mutableListOf<BaseNotification>().apply {
            addAll(regularNotificationList.map { BaseNotification.RegularNotification(it) })
            addAll(batchFetcher.fetchedNotifications.map { BaseNotification.BatchNotification(it) })
        }
        val notifications = filterItems(allNotifications)

        view?.showNotifications(notifications, scrollTop)
        view?.showEmptyView(notifications.isEmpty(), isUnreadOnly)

        // Batch is asked to dismiss its displayed notifications only when the list shows at least
        // one item.
        if (notifications.isNotEmpty()) {
            Batch.Push.dismissNotifications()
        }
    }

    /**
     * Steps in order: optional unread filter, first-wins de-duplication by id, removal of Batch
     * items marked removed, then newest first. For example, with unread-only on, [regular id 3
     * read, regular id 4 unread dated 10, Batch id 4 unread dated 20, Batch id 5 unread dated 15]
     * becomes [Batch 5, regular 4].
     */
    private fun filterItems(items: List<BaseNotification>): List<BaseNotification> {
        return items.run {
            if (isUnreadOnly) {
                this.filter { !(it.isRead) }
            } else {
                this
            }
        }.distinctBy { it.id }
        .filterNot { it is BaseNotification.BatchNotification && BatchUtils.isNotificationRemoved(it.data) }
        .sortedByDescending { it.date }
    }
}
