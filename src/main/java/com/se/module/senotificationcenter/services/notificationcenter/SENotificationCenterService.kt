/*
 * Adapts a paged notification source to the app's notification, subscription, device-mapping and
 * auth-listener interfaces. getNotifications resets the shared loadState and returns a callback
 * that fetches one page per collect, converts entries into NotificationCenterItem and updates
 * loadState, which hasMore reads. Status and subscription updates unwrap the wrapper types back to
 * source data before delegating to the shared notificationsSource. Auth changes register the
 * device push token taken from the registered SFMCService, and logout removes every mapping; both
 * are skipped for guest users.
 */
package com.se.module.senotificationcenter.services.notificationcenter

import android.content.Context
import android.os.Build
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.GetNotificationsMutation
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.model.InAppStatus
import com.se.module.senotificationcenter.model.SourceService
import com.se.module.senotificationcenter.notifications.NotificationItem
import com.se.module.senotificationcenter.notifications.NotificationsConfig
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService
import com.se.module.senotificationcenter.services.SEAuthStateListener
import com.se.module.senotificationcenter.services.SEDeviceMappingService
import com.se.module.senotificationcenter.services.SENotificationsService
import com.se.module.senotificationcenter.services.sfmc.SFMCService
import com.se.module.senotificationcenter.subscriptions.ServiceSubscription
import com.se.module.senotificationcenter.subscriptions.SubscriptionData
import com.se.module.senotificationcenter.subscriptions.SubscriptionUtils
import com.se.module.senotificationcenter.type.NotificationDeviceOperationType
import com.se.module.senotificationcenter.widgets.LoadStateAdapter.LoadState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SENotificationCenterService(
    val context: Context,
    private val businessAppName: String,
    val pageSize: Int,
    val services: List<SENotificationSourceService> = SENotificationSourceService.entries,
): SENotificationsService, SEAuthStateListener, SEDeviceMappingService {

    override val providerName: String = "NOTIFICATION_CENTER"
    /**
     * One source instance serves every callback this service returns.
     */
    val notificationsSource = SENotificationsCenterSource(context, businessAppName, pageSize)
    /**
     * Shared by all callbacks from getNotifications and read by hasMore, so a newer listing's
     * paging also changes what an older callback sees.
     */
    var loadState: LoadState = LoadState.HasMore

    override fun getNotifications(
        config: NotificationsConfig,
        onResult: (List<NotificationItem>) -> Unit,
    ): SENotificationsService.CollectCallback {
        // Resetting here lets a new listing fetch again after an earlier one reached EndReached.
        loadState = LoadState.HasMore
        return object : SENotificationsService.CollectCallback {
            private var isLoading = false
            /**
             * Each callback keeps its own page counter, starting at the first page.
             */
            private var page = 1

            override suspend fun collect() {
                // Once EndReached is set, further collect calls return without fetching or calling
                // onResult.
                if (hasMore() && !isLoading) {
                    isLoading = true
                    val result = notificationsSource.getNotifications(services, config.status, page)
                    // Items without a send time are dropped here, after the page size is known.
                    val list = result.filter { !it.sendTime.isNullOrEmpty() }.map { NotificationCenterItem(context, it) }
                    // A full server page means more may follow, so the next collect asks for the
                    // following page. With pageSize 20, 20 items advance to page 2; 7 items or
                    // none end paging.
                    if (result.isNotEmpty() && result.size >= pageSize) {
                        page++
                        loadState = LoadState.HasMore
                    } else
                        loadState = LoadState.EndReached
                    // Cleared before onResult, so a collect started from inside onResult is not
                    // blocked.
                    isLoading = false
                    onResult(list)
                }
            }

            override fun isLoading() = isLoading
        }
    }

    override suspend fun getUnreadNotifications() = notificationsSource.getUnreadNotifications(services)

    override fun hasMore(): Boolean {
        return loadState == LoadState.HasMore
    }

    override suspend fun updateNotificationsStatus(items: List<NotificationItem>, status: NotificationStatus) {
        // Only NotificationCenterItem entries with a non-null id are sent; of three items where
        // one is another type and one lacks an id, one update remains.
        val updates = items.filterIsInstance<NotificationCenterItem>().mapNotNull { item -> item.notification.id?.let { NotificationUpdate(it, status) } }
        // No source call is made when nothing is left to update.
        if (updates.isNotEmpty()) notificationsSource.updateNotificationsStatus(updates)
    }

    override suspend fun getUserSubscriptions(onResult: (List<SubscriptionData>) -> Unit): SENotificationsService.CollectCallback {
        return object : SENotificationsService.CollectCallback {
            private var isLoading = false

            override suspend fun collect() {
                // There is no paging here: every collect fetches all subscriptions for the
                // configured services again.
                isLoading = true
                val subscription = notificationsSource.getSubscriptions(services)
                val list = SubscriptionUtils.build(context, subscription)
                isLoading = false
                onResult(list)
            }
            override fun isLoading() = isLoading
        }
    }

    override fun disablingNotifications() {
        return
    }

    override fun enablingNotifications() {
        return
    }

    override suspend fun updateUserSubscriptions(subscription: SubscriptionData, isChecked: Boolean, callback: () -> Unit) {
        when (subscription) {
            is NotificationCenterSubscriptionData -> {
                // The toggle applies to every channel of the service at once, matching isChecked
                // in NotificationCenterSubscriptionData.
                subscription.subscription.channelSubscriptions.forEach { it.status = isChecked }
                notificationsSource.updateSubscriptions(subscription.subscription, callback)
            }
        }
    }

    override suspend fun getServiceDetails(): Map<String, String> = notificationsSource.getServiceDetails()

    data class NotificationCenterItem(
        val context: Context,
        val notification: GetNotificationsMutation.Item,
    ): NotificationItem() {
        // The trailing Z is a literal, so the formatter's own time zone decides which instant the
        // text means.
        private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        private val sourceService = SourceService.safeValueOf(notification.sourceService ?: "")
        // Derived from the string id's hashCode, so two different ids can map to the same value; a
        // missing id gives 0.
        override val id = notification.id?.hashCode()?.toLong() ?: 0L
        override val imageUrl: String? = null
        // Property initializers run before the init block, so this first parse uses the device's
        // default zone and is replaced there; a null sendTime throws, which the filter in collect
        // prevents.
        override var date: Date = sdf.parse(notification.sendTime!!)!!
        override val title: String? = notification.messageContent?.firstOrNull()?.title
        override val body: String? = notification.messageContent?.firstOrNull()?.body
        override val category = context.getString(sourceService.toNotificationService().labelId)
        override val link: String? = null
        // Any status other than the READ raw value, including null, counts as unread.
        override var isRead = notification.status == InAppStatus.READ.rawValue
        override fun onClose(context: Context) {
            return
        }

        override fun onOpen(context: Context) {
            return
        }

        init {
            priority = android.app.Notification.PRIORITY_HIGH
            // The send time is given in GMT, so parse it again with that zone
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            date = sdf.parse(notification.sendTime!!)!!
        }
    }

    data class NotificationCenterSubscriptionData(
        val context: Context,
        val subscription: ServiceSubscription,
    ): SubscriptionData() {
        /**
         * Two subscriptions for the same service share this id.
         */
        override val id: Long = subscription.service.labelId.toLong()
        override val title: String = context.getString(subscription.service.labelId)
        /**
         * Checked when at least one channel is enabled; channels with statuses false and true give
         * true.
         */
        override var isChecked: Boolean = subscription.channelSubscriptions.any { it.status }
    }

    override suspend fun onAuthStateChanged() {
        // The mapping result is ignored here.
        this.updateNotificationMobileDeviceMapping(NotificationDeviceOperationType.INSERT) {}
    }

    override suspend fun onBeforeLogout(callback: (Int) -> Unit) {
        // Removes all mappings for this device before logout, passing the result code on to the
        // caller's callback.
        this.updateNotificationMobileDeviceMapping(NotificationDeviceOperationType.DELETE_ALL, callback)
    }

    override suspend fun updateNotificationMobileDeviceMapping(operationType: NotificationDeviceOperationType, callback: (Int) -> Unit) {
        // A missing or empty stored access token marks the user as a guest.
        val isGuestUser = (SEPersistentData.getString(context, "ciam_userprofile_preferences", "accessToken", "") ?: "").isEmpty()

        if (isGuestUser) {
            SENotificationCenterLog.logWarn("Guest user => Skipping device mapping")
            return
        }

        // Throws if the module instance is not available.
        val serviceManager = SENotificationCenterModule.getInstance()!!

        // Without a registered SFMCService the method returns without changing any mapping.
        val sfmcService = serviceManager.services.find { it is SFMCService } ?: return
        val devicePushToken = (sfmcService as SFMCService).getDevicePushToken()

        if (!devicePushToken.isNullOrEmpty())
            // Build.ID is sent along with the token and the SFMC message id and provider name.
            notificationsSource.updateNotificationMobileDeviceMapping(operationType, devicePushToken, businessAppName, sfmcService.messageId, sfmcService.providerName, Build.ID, callback)
    }
}
