package com.se.module.senotificationcenter.services

import com.se.module.senotificationcenter.notifications.NotificationItem
import com.se.module.senotificationcenter.notifications.NotificationsConfig
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.subscriptions.SubscriptionData

/**
 * One notification provider, identified by providerName, which the contract requires to be unique.
 */
interface SENotificationsService {
    /**
     * Handle returned by the fetch calls. Results reach the onResult callback given at creation,
     * never the return of collect().
     */
    interface CollectCallback {
        suspend fun collect()

        /**
         * Tells callers whether this handle is currently loading, so they can hold off calling
         * collect() again.
         */
        fun isLoading(): Boolean
    }

    /**
     * Name of the notification service provider
     * @return The unique name of the provider
     */
    val providerName: String

    /**
     * Get notifications with pagination support
     * @param config Configuration for the notification fetching process
     * @param onResult Callback invoked with the fetched list of NotificationItem objects
     * @return [CollectCallback] the client uses to fetch the next page via collect()
     */
    fun getNotifications(
        config: NotificationsConfig,
        onResult: (List<NotificationItem>) -> Unit
    ): CollectCallback



    /**
     * Get the number of unread notifications
     * @return Number of unread notifications, of type [Int]
     */
    suspend fun getUnreadNotifications(): Int

    /**
     * Update the status of a notification
     * @param items The notification items to update
     * @param status The item Status (read/unread/deleted)
     */
    suspend fun updateNotificationsStatus(
        items: List<NotificationItem>,
        status: NotificationStatus
    )

    /**
     *@return Service Details, of type [Map<String,String>]
     */
    suspend fun getServiceDetails(): Map<String, String>

    /**
     * Disables receiving notifications from this service
     */
    fun disablingNotifications()

    /**
     * Enables receiving notifications from this service
     */
    fun enablingNotifications()

    /**
     * @param onResult Callback invoked with the user subscriptions
     * @return [CollectCallback] the client uses to fetch them via collect()
     */
    suspend fun getUserSubscriptions(onResult: (List<SubscriptionData>) -> Unit): CollectCallback

    /**
     * @param subscription subscription to update
     * @param isChecked status of the [subscription]
     * @param callback callback triggered once the status update is complete
     */
    suspend fun updateUserSubscriptions(subscription: SubscriptionData, isChecked: Boolean,callback:()-> Unit)

    /**
     * Reports whether notifications remain beyond those already delivered through onResult.
     */
    fun hasMore():Boolean
}
