/*
 * Adapts the Batch SDK inbox to the module's notification service interface. Reading goes through
 * a collect callback: its first run asks SEBatchSource for the newest notifications and later runs
 * ask for further pages. Each page is filtered by the requested statuses, and each entry is
 * wrapped in a BatchNotificationItem before the list goes to the caller. Status changes, paging
 * state and service details go to the same SEBatchSource, so all calls share one inbox fetcher.
 * Unread counts and subscriptions get fixed answers.
 */
package com.se.module.senotificationcenter.services.batch

import android.app.Activity
import android.content.Context
import android.util.Log
import com.batch.android.Batch
import com.batch.android.BatchBannerView
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.batch.android.BatchMessage
import com.batch.android.MessagingActivity
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.exception.SENotificationsModuleException
import com.se.module.senotificationcenter.notifications.NotificationItem
import com.se.module.senotificationcenter.notifications.NotificationsConfig
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService
import com.se.module.senotificationcenter.services.SENotificationsService
import com.se.module.senotificationcenter.subscriptions.SubscriptionData
import java.util.Date

class SEBatchService(
    private val context: Context,
    internal val apiKey: String,
    pageSize: Int
) : SENotificationsService {

    /**
     * Created once per service; its constructor sets the global Batch config from the API key.
     */
    private val batchSource = SEBatchSource(context, apiKey, pageSize)
    override val providerName: String = "BATCH"
    private val tag: String = SEBatchService::class.java.simpleName

    /**
     * Reads the id straight from the Batch SDK, bypassing batchSource; getServiceDetails reports
     * the same value.
     */
    fun getInstallationId(): String? {
        return Batch.User.getInstallationID()
    }

    // Keeps the notifications whose deleted / read state matches the requested statuses
    fun List<BatchInboxNotificationContent>.build(
        config: NotificationsConfig
    ): List<BatchInboxNotificationContent> {
        val hasRead = config.status.contains(NotificationStatus.READ)
        val hasUnread = config.status.contains(NotificationStatus.UNREAD)
        val hasDeleted = config.status.contains(NotificationStatus.DELETED)
        // Deleted state must match exactly, and read state passes if either flag allows it. With
        // status {READ}, a read item gives true == true and is kept, while an unread one fails
        // both tests. If neither READ nor UNREAD is requested, both tests compare against false,
        // so every item whose deleted state matches is kept.
        return this.filter { item ->
            item.isDeleted == hasDeleted && (!item.isUnread == hasRead || item.isUnread == hasUnread)
        }
    }

    override fun getNotifications(
        config: NotificationsConfig,
        onResult: (List<NotificationItem>) -> Unit
    ): SENotificationsService.CollectCallback {
        // Each returned callback keeps its own loading and first-call state, so a new callback
        // starts again with fetchNewNotifications on its first collect.
        return object : SENotificationsService.CollectCallback {
            private var isLoading = false
            private var isFirstCall = true
            override suspend fun collect() {
                try {
                    // A collect that arrives while a fetch is pending returns at once; only the
                    // listeners clear isLoading.
                    if (!isLoading) {
                        isLoading = true
                        // isFirstCall becomes false once the first fetch finishes, whether it
                        // succeeds or fails. After that, collects move on to paging, and they do
                        // so only while hasMore() is true.
                        if (isFirstCall) {
                            batchSource.fetchNewNotifications(object :
                                BatchInboxFetcher.OnNewNotificationsFetchedListener {
                                override fun onFetchSuccess(
                                    notifications: MutableList<BatchInboxNotificationContent>,
                                    foundNewNotifications: Boolean,
                                    endReached: Boolean
                                ) {
                                    isLoading = false
                                    isFirstCall = false
                                    // Each page is passed on by itself, and the caller gets only
                                    // this page's items that match config, which may be an empty
                                    // list.
                                    onResult(
                                        notifications.build(config).map { value ->
                                            BatchNotificationItem(context, value)
                                        }
                                    )
                                }

                                override fun onFetchFailure(error: String) {
                                    isLoading = false
                                    isFirstCall = false
                                    Log.e(tag, "fetchFailure:  $error")
                                }
                            })
                        } else if (hasMore()) {
                            batchSource.fetchNextPage(object : BatchInboxFetcher.OnNextPageFetchedListener {
                                override fun onFetchSuccess(
                                    notifications: MutableList<BatchInboxNotificationContent>,
                                    endReached: Boolean
                                ) {
                                    isLoading = false
                                    onResult(
                                        notifications.build(config).map { value ->
                                            BatchNotificationItem(context, value)
                                        }
                                    )
                                }

                                // A failed page only releases the loading flag: onResult is not
                                // called and nothing is logged.
                                override fun onFetchFailure(error: String) {
                                    isLoading = false
                                }
                            })
                        }
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while collect itself runs are wrapped here; failures
                    // reported through onFetchFailure arrive as strings and are handled inside the
                    // listeners.
                    throw SENotificationsModuleException(
                        "Network Issue",
                        e
                    )
                }
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        }
    }

    /**
     * Reports a constant 0 and never null.
     */
    override suspend fun getUnreadNotifications(): Int? {
        // Not Supported
        return 0
    }

    override fun hasMore(): Boolean {
        return batchSource.hasMore()
    }

    override suspend fun updateNotificationsStatus(
        items: List<NotificationItem>,
        status: NotificationStatus
    ) {
        // Items from other services are skipped, and any status other than READ or DELETED is
        // ignored; the change is applied through the shared fetcher.
        items.forEach { item ->
            if (item is BatchNotificationItem) {
                when (status) {
                    NotificationStatus.READ -> batchSource.markAsRead(item.notification)
                    NotificationStatus.DELETED -> batchSource.markAsDeleted(item.notification)
                    else -> {}
                }
            }
        }
    }

    /**
     * Every collect delivers an empty list. isLoading is never set, so it always reports false.
     */
    override suspend fun getUserSubscriptions(onResult: (List<SubscriptionData>) -> Unit) =
        object : SENotificationsService.CollectCallback {
            private var isLoading = false

            override suspend fun collect() {
                onResult(emptyList())
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        }

    /**
     * Ignores the subscription and the flag and runs the callback at once.
     */
    override suspend fun updateUserSubscriptions(
        subscription: SubscriptionData,
        isChecked: Boolean,
        callback: () -> Unit
    ) {
        callback()
    }

    override fun getServiceDetails(): Map<String, String> {
        return batchSource.getServiceDetails()
    }

    override fun disablingNotifications() {
        batchSource.disablingNotifications()
    }

    override fun enablingNotifications() {
        batchSource.enablingNotifications()
    }

    /**
     * Because this is a data class, equality and hashCode come only from context and notification,
     * not from the overridden properties.
     */
    data class BatchNotificationItem(
        val context: Context,
        val notification: BatchInboxNotificationContent
    ) : NotificationItem() {

        /**
         * Uses the payload's notification_id when present and otherwise the Batch identifier. That
         * string's Int hashCode is widened to Long, so ids stay within Int range and two different
         * strings can share an id.
         */
        override val id: Long = (notification.rawPayload["notification_id"] as String?
            ?: notification.notificationIdentifier).hashCode().toLong()
        override val date: Date = notification.date
        override val title: String? = notification.title
        override val body: String? = notification.body
        /**
         * The payload's service name picks a label. A missing name becomes an empty string, which
         * makes valueOf throw IllegalArgumentException just as an unknown name does, and the
         * generic info label is used instead.
         */
        override val category: String = context.getString(
            try {
                SENotificationSourceService.valueOf(notification.rawPayload["service"] as String? ?: "").labelId
            } catch (e: IllegalArgumentException) {
                R.string.senotificationcenter_service_info
            }
        )
        /**
         * Starts from Batch's unread flag; as a var it can change locally without touching the
         * inbox.
         */
        override var isRead: Boolean = !notification.isUnread
        override val link: String? = notification.pushPayload.deeplink
        override val imageUrl: String? = notification.pushPayload.getBigPictureURL(context)

        init {
            priority = 0
        }

        private var banner: BatchBannerView? = null
        /**
         * Does nothing without a landing message. Banner messages are shown only when the given
         * context is an Activity, and they are kept so onClose can dismiss them; every other
         * format opens MessagingActivity.
         */
        override fun onOpen(context: Context) {
            notification.pushPayload.landingMessage?.let { message ->
                when (message.format) {
                    BatchMessage.Format.BANNER -> {
                        if (context is Activity) {
                            val banner = Batch.Messaging.loadBanner(context, message)
                            banner.show(context)
                            this.banner = banner
                        }
                    }
                    else -> {
                        MessagingActivity.startActivityForMessage(context, message)
                    }
                }
            }
        }

        override fun onClose(context: Context) {
            // Dismisses the last banner this item showed. It does nothing if no banner was shown,
            // and the reference is not cleared afterwards.
            banner?.dismiss(false)
        }
    }

}
