/*
 * Wraps the notification center Apollo client for one client identifier and page size, adding the
 * values each request needs before handing it on. Every network method first fetches a token from
 * AuthHelper, then forwards it along with the stored client string to
 * SENotificationsCenterApolloClient. Both notification queries read language and country from the
 * SENotificationCenterModule singleton, which must be set before they run. Null responses become
 * an empty list or zero. getServiceDetails builds its map from local data only and makes no
 * request.
 */
package com.se.module.senotificationcenter.services.notificationcenter

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.GetNotificationsMutation
import com.se.module.senotificationcenter.GetUserSubscriptionsMutation
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService
import com.se.module.senotificationcenter.services.notificationcenter.apollo.SENotificationsCenterApolloClient
import com.se.module.senotificationcenter.services.notificationcenter.utils.AuthHelper
import com.se.module.senotificationcenter.subscriptions.ServiceSubscription
import com.se.module.senotificationcenter.type.NotificationDeviceOperationType

class SENotificationsCenterSource(
    private val context: Context,
    private val client: String,
    private val pageSize: Int
) {

    /**
     * Built once per source from the given context and shared by every method below.
     */
    private val apolloClient = SENotificationsCenterApolloClient(context)

    // Items without a send time are kept, so the caller can tell a full page from a short one
    suspend fun getNotifications(services: List<SENotificationSourceService>, status: List<NotificationStatus>, pageNumber: Int): List<GetNotificationsMutation.Item> {
        // A token is fetched on every call rather than kept in a field, so each request uses
        // whatever AuthHelper returns at that moment.
        val oAuthToken = AuthHelper.getApigeeToken()
        // The `!!` throws if the module instance is null. A null response or null items gives an
        // empty list, and filterNotNull drops null entries, so a ten-slot page holding two nulls
        // returns eight items.
        return apolloClient.getNotifications(
            apigeeAccessToken = oAuthToken,
            language = SENotificationCenterModule.instance!!.language,
            country = SENotificationCenterModule.instance!!.country,
            services = services,
            status = status,
            pageNumber = pageNumber,
            pageSize = pageSize,
            client = client
        )?.items?.filterNotNull() ?: emptyList()
    }

    // Only the unread counter is needed, so a single-item page is requested
    suspend fun getUnreadNotifications(services: List<SENotificationSourceService>): Int {
        val oAuthToken = AuthHelper.getApigeeToken()
        // The count is read from unreadMessageCount on the response, not from the items list, and
        // a null response yields 0.
        return apolloClient.getNotifications(
            apigeeAccessToken = oAuthToken,
            language = SENotificationCenterModule.instance!!.language,
            country = SENotificationCenterModule.instance!!.country,
            services = services,
            status = listOf(NotificationStatus.UNREAD),
            pageNumber = 1,
            pageSize = 1,
            client = client
        )?.unreadMessageCount ?: 0
    }

    suspend fun updateNotificationsStatus(notifications: List<NotificationUpdate>) {
        val oAuthToken = AuthHelper.getApigeeToken()
        // Returns Unit, so callers get no result or confirmation from this method.
        apolloClient.updateNotificationStatus(
            apigeeAccessToken = oAuthToken,
            notifications = notifications,
            client = client
        )
    }

    suspend fun getSubscriptions(services: List<SENotificationSourceService>): GetUserSubscriptionsMutation.Subscription? {
        val oAuthToken = AuthHelper.getApigeeToken()
        // A null subscription from the client is passed straight back to the caller.
        return apolloClient.getSubscriptions(
            apigeeAccessToken = oAuthToken,
            services = services,
            client = client
        )
    }

    suspend fun updateSubscriptions(service: ServiceSubscription,callback: () -> Unit){
        val oAuthToken = AuthHelper.getApigeeToken()
        // The callback is passed on unchanged, and the Apollo client decides when it runs.
        apolloClient.updateSubscriptions(
            apigeeAccessToken = oAuthToken,
            service = service,
            client = client,
            callback = callback
        )
    }

    suspend fun updateNotificationMobileDeviceMapping(
        operationType: NotificationDeviceOperationType,
        installationId:String,
        businessAppName:String,
        apiKey:String,
        provider:String,
        deviceId:String,
        callback: (status:Int) -> Unit): Any?
    {
        val oAuthToken = AuthHelper.getApigeeToken()
        // Whatever the Apollo call returns comes back untyped as Any?, while the status code
        // reaches the caller only through the callback.
        return apolloClient.updateNotificationMobileDeviceMapping(
            apigeeAccessToken=oAuthToken,
            operationType=operationType,
            installationId = installationId,
            businessAppName = businessAppName,
            apiKey = apiKey,
            provider = provider,
            deviceId = deviceId,
            callback = callback
        )
    }

    fun getServiceDetails(): Map<String, String> {
        // Safe calls and orEmpty mean a missing module instance or stored token yields empty
        // strings instead of throwing. No token is fetched here, unlike the network methods.
        return mapOf(
            "Service" to "NotificationsCenter",
            "accessToken" to SEPersistentData.getString(context,"ciam_userprofile_preferences", "accessToken", "").orEmpty(),
            "languageCode" to SENotificationCenterModule.instance?.language.orEmpty(),
            "countryCode" to SENotificationCenterModule.instance?.country.orEmpty())
    }
}
