/*
 * Sends notification-center requests as GraphQL mutations to a single endpoint under the API
 * gateway base URL, through one lazily built Apollo client. Each public suspend method first
 * stores the caller's Apigee token in a shared field, then builds a generated mutation, executes
 * it and logs the outcome. Depending on the method, it returns the response data, invokes a
 * callback or only logs. The OkHttp interceptor reads that shared field when each request is
 * built, so the Authorization header carries whatever value the most recent call stored.
 */
package com.se.module.senotificationcenter.services.notificationcenter.apollo

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.network.okHttpClient
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.GetNotificationsMutation
import com.se.module.senotificationcenter.GetUserSubscriptionsMutation
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.UpdateNotificationDeviceMappingMutation
import com.se.module.senotificationcenter.UpdateNotificationStatusMutation
import com.se.module.senotificationcenter.UpdateUserSubscriptionMutation
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService
import com.se.module.senotificationcenter.services.notificationcenter.NotificationUpdate
import com.se.module.senotificationcenter.services.notificationcenter.utils.ApiGatewayBaseUrlProvider
import com.se.module.senotificationcenter.services.notificationcenter.utils.toInAppStatus
import com.se.module.senotificationcenter.services.notificationcenter.utils.toSourceService
import com.se.module.senotificationcenter.subscriptions.ServiceSubscription
import com.se.module.senotificationcenter.type.FilterInput
import com.se.module.senotificationcenter.type.NotificationDeviceOperationType
import com.se.module.senotificationcenter.type.NotificationStatusInput
import com.se.module.senotificationcenter.type.PaginationInput
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient

/**
 * The context is held only by the interceptor, which uses it to read the stored IDMS token on
 * every request.
 */
class SENotificationsCenterApolloClient(context: Context) {

    /**
     * Written at the start of every public method and read by the interceptor, so it keeps the
     * last caller's value between calls; when null, no Authorization header is sent.
     */
    private var apigeeAccessToken: String? = null

    /**
     * Built on first use, so ApiGatewayBaseUrlProvider.baseApiUrl is read once at that moment and
     * later changes to it do not reach this instance.
     */
    private val apolloClient: ApolloClient by lazy {
        val baseUrl =
          "${ApiGatewayBaseUrlProvider.baseApiUrl}/v1/it/notification/notifications"
        ApolloClient.Builder()
            .serverUrl(baseUrl)
            .okHttpClient(
              OkHttpClient.Builder()
                    // Adds the Apigee bearer token and the stored IDMS token to every request
                    .addInterceptor { chain ->
                        val newRequest = chain.request().newBuilder()
                        // A null token skips the header entirely rather than sending an empty
                        // bearer value.
                        apigeeAccessToken?.let {
                            newRequest.addHeader("Authorization", "Bearer $it")
                        }
                        // Looked up from persistent storage on each request rather than cached, so
                        // a token saved later is picked up by the next call.
                        val idmsAccessToken: String? =
                            SEPersistentData.getString(
                                context,
                                "ciam_userprofile_preferences",
                                "accessToken",
                                ""
                            )
                        idmsAccessToken?.let { newRequest.addHeader("X-IDMS-Authorization", it) }

                        // OkHttp requests are immutable, so the rebuilt copy with the added
                        // headers is what actually gets sent.
                        chain.proceed(newRequest.build())
                    }
                    .authenticator(AuthInterceptor()).build()
            ).build()
    }

    /**
     * Fetches one page of notifications filtered by source services and status, with pageNumber
     * and pageSize passed straight into PaginationInput. Returns getAllNotifications, or null when
     * any link in the response data is missing or an exception is caught.
     */
    suspend fun getNotifications(
        apigeeAccessToken: String?,
        language: String?,
        country: String?,
        services: List<SENotificationSourceService>,
        status: List<NotificationStatus>,
        pageNumber: Int,
        pageSize: Int,
        client: String?
    ): GetNotificationsMutation.GetAllNotifications? {
        try {
            this.apigeeAccessToken = apigeeAccessToken
            // Optional.Present sends a null language, country or client as an explicit null
            // instead of omitting the field. Empty services or status lists are likewise sent as
            // present empty lists. Enums are converted to their server-side types and sent by
            // name.
            val getNotificationsMutation = GetNotificationsMutation(
                Optional.Present(language),
                Optional.Present(country),
                Optional.Present(client),
                Optional.Present(services.map { it.toSourceService().name }),
                filter = Optional.Present(
                    FilterInput(
                        Optional.Present(
                            status.map {
                                it.toInAppStatus().name
                            }
                        )
                    )
                ),
                pagination = Optional.Present(
                    PaginationInput(
                        Optional.Present(pageNumber),
                        Optional.Present(pageSize)
                    )
                )
            )
            val apolloResponse =
                apolloClient.mutation(
                    getNotificationsMutation
                ).execute()
            // Only the item count is logged, and it is null if data, getAllNotifications or items
            // is absent.
            val notifications = apolloResponse.data?.getAllNotifications?.items?.size
            SENotificationCenterLog.logInfo("getNotifications: $notifications")
            return apolloResponse.data?.getAllNotifications
        } catch (ectoPlasmApolloException: Exception) {
            SENotificationCenterLog.logError("getNotifications: ${ectoPlasmApolloException.message}}")
        }
        // Reached only after a caught exception, because the try block returns on every other
        // path.
        return null
    }

    /**
     * Unlike getNotifications, services are sent by their own enum names without conversion.
     * Returns the subscription object, or null when it is missing or an exception is caught.
     */
    suspend fun getSubscriptions(
        apigeeAccessToken: String?,
        services: List<SENotificationSourceService>,
        client: String?
    ): GetUserSubscriptionsMutation.Subscription? {
        try {
            this.apigeeAccessToken = apigeeAccessToken
            val getUserSubscriptionsMutation = GetUserSubscriptionsMutation(
                Optional.Present(services.map { it.name }),
                Optional.Present(client)
            )
            val apolloResponse: ApolloResponse<GetUserSubscriptionsMutation.Data> =
                apolloClient.mutation(getUserSubscriptionsMutation).execute()
            val getSubscriptionsMutation = apolloResponse.data?.getUserSubscriptions?.subscription
            SENotificationCenterLog.logInfo("getSubscriptions: $getSubscriptionsMutation")
            return apolloResponse.data?.getUserSubscriptions?.subscription
        } catch (ectoPlasmApolloException: Exception) {
            SENotificationCenterLog.logError("getSubscriptions: ${ectoPlasmApolloException.message}}")
        }
        return null
    }

    /**
     * Sends one service's subscription state as the JSON string built by buildStatusJSONString.
     * The callback runs on an error-free response and also after a caught exception, but not when
     * the response carries GraphQL errors.
     */
    suspend fun updateSubscriptions(
        apigeeAccessToken: String?,
        service: ServiceSubscription,
        client: String?,
        callback: () -> Unit
    ) {
        try {
            this.apigeeAccessToken = apigeeAccessToken
            val updateUserSubscription = UpdateUserSubscriptionMutation(
                Optional.Present(service.service.name),
                Optional.Present(service.buildStatusJSONString()),
                Optional.Present(client)
            )
            val apolloResponse: ApolloResponse<UpdateUserSubscriptionMutation.Data> =
                apolloClient.mutation(updateUserSubscription).execute()

            // hasErrors is true only when the errors list is non-empty, so reading the first
            // element here always has at least one entry.
            if (apolloResponse.hasErrors()) {
                SENotificationCenterLog.logError("${apolloResponse.errors!![0].message}")
            } else {
                // A null statusCode still counts as success here, since only GraphQL errors divert
                // from the callback.
                val responseStatus = apolloResponse.data?.updateUserSubscription?.statusCode
                SENotificationCenterLog.logInfo("updateSubscriptions: $responseStatus: $service")
                callback()
            }
        } catch (ectoPlasmApolloException: Exception) {
            SENotificationCenterLog.logError("updateSubscriptions: ${ectoPlasmApolloException.message}}")
            callback()
        }
    }

    /**
     * Batches every update into one mutation, each becoming a NotificationStatusInput of id and
     * status name; for example, two updates produce a two-element list. There is no return value
     * or callback, so the outcome appears only in the logs.
     */
    suspend fun updateNotificationStatus(
        apigeeAccessToken: String?,
        notifications: List<NotificationUpdate>,
        client: String?
    ) {
        try {
            this.apigeeAccessToken = apigeeAccessToken
            val notificationStatusList = notifications.map {
                NotificationStatusInput(Optional.Present(it.notificationId), Optional.Present(it.status.name))
            }
            val updateNotificationStatusMutation = UpdateNotificationStatusMutation(
                Optional.Present(notificationStatusList),
                Optional.Present(client)
            )
            val apolloResponse: ApolloResponse<UpdateNotificationStatusMutation.Data> =
                apolloClient.mutation(updateNotificationStatusMutation).execute()
            val responseStatus =
                apolloResponse.data?.updateNotificationStatus?.statusCode
            SENotificationCenterLog.logInfo("updateNotificationStatus: $responseStatus: $notifications")
        } catch (ectoPlasmApolloException: Exception) {
            SENotificationCenterLog.logError("updateNotificationStatus : ${ectoPlasmApolloException.message}")
        }
    }

    /**
     * coroutineScope makes the block's last expression the function's result: the raw response on
     * success, or Unit from the callback after an exception. The callback receives the server
     * statusCode when the mapping object is present, 0 when it is absent, and 0 on any caught
     * exception.
     */
    suspend fun updateNotificationMobileDeviceMapping(
        apigeeAccessToken: String?,
        operationType: NotificationDeviceOperationType,
        installationId: String?,
        businessAppName: String?,
        apiKey: String?,
        provider: String?,
        deviceId: String?,
        callback: (statusCode: Int) -> Unit
    ) = coroutineScope {
        try {
            // Label-qualified because, inside coroutineScope, a bare this refers to the
            // CoroutineScope receiver.
            this@SENotificationsCenterApolloClient.apigeeAccessToken = apigeeAccessToken
            // operationType is passed unwrapped because the generated constructor takes it
            // directly, while every other field is wrapped in Optional.Present.
            val updateNotificationDeviceMappingMutation = UpdateNotificationDeviceMappingMutation(
                operationType = operationType,
                installationId = Optional.Present(installationId),
                businessAppName = Optional.Present(businessAppName),
                apiKey = Optional.Present(apiKey),
                provider = Optional.Present(provider),
                deviceId = Optional.Present(deviceId)
            )
            val apolloResponse =
                apolloClient.mutation(updateNotificationDeviceMappingMutation).execute()
            val statusCode =
                apolloResponse.data?.updateNotificationDeviceMapping?.statusCode
            val errorMsg =
                apolloResponse.data?.updateNotificationDeviceMapping?.error?.errorMessage
            val errorCode =
                apolloResponse.data?.updateNotificationDeviceMapping?.error?.errorCode
            // The Apigee token is masked as *** when present and prints as null when absent.
            SENotificationCenterLog.logDebug("UpdateNotificationDeviceMapping : \nInstallation Id: $installationId \nOperationType : $operationType \nBusinessAppName : $businessAppName \nDeviceId: $deviceId \nApigeeAccessToken : ${apigeeAccessToken?.let { "***" }} \nStatusCode : $statusCode \nError Message : $errorMsg \nError code : $errorCode \n")
            // If the mapping object exists but its statusCode is null, the !! throws before the
            // callback runs, and the catch block then reports 0 instead.
            callback(
                if (apolloResponse.data?.updateNotificationDeviceMapping != null)
                    apolloResponse.data!!.updateNotificationDeviceMapping!!.statusCode!!
                else 0
            )
            // On success the raw response is the result of the scope
            apolloResponse
        } catch (ectoPlasmApolloException: Exception) {
            SENotificationCenterLog.logError("UpdateNotificationDeviceMapping: ${ectoPlasmApolloException.message}}")
            callback(0)
        }
    }
}
