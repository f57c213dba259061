/*
 * Sets up the Salesforce Marketing Cloud SDK for the notification center and gives
 * coroutine-friendly access to its push features. The constructor builds the push configuration
 * and starts the SDK. That configuration includes a tap handler that opens a notification's URL
 * only when it passes validateAllowedUri, and otherwise launches the app. Every other method gets
 * the SDK through SFMCSdk.requestSdk and its push-module callback. The suspend methods turn those
 * callbacks into return values: getServiceDetails stops waiting after a timeout, while
 * isMarketingPushEnabled and getDevicePushToken wait until the callback answers.
 */
package com.se.module.senotificationcenter.services.sfmc

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.se.module.senotificationcenter.SENotificationCenterLog

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONArray
import org.json.JSONObject

/**
 * The scheme and host lists are read only by validateAllowedUri, where a URL must match an entry
 * in both. enableAnalytics is passed straight into the push configuration.
 */
internal class SFMCSource(
    context: Context,
    sfmcApplicationId: String,
    sfmcAccessToken: String,
    senderId: String,
    marketingCloudServerUrl: String,
    notificationIcon: Int,
    private val allowedUrlSchemes: List<String>,
    private val allowedUrlHosts: List<String>,
    private val enableAnalytics: Boolean
) {

    /**
     * Initialize the SFMCSource
     */
    init {
        // Be sure to use applicationContext
        val application = context.applicationContext as Application

        val pushConfigBuilder = MarketingCloudConfig.builder().apply {
            setApplicationId(sfmcApplicationId)
            setAccessToken(sfmcAccessToken)
            setSenderId(senderId)
            setNotificationCustomizationOptions(NotificationCustomizationOptions.create(
                notificationIcon,
                NotificationCustomizationOptions.PendingIntentFactory {
                    // The SDK calls this factory for each notification it builds, and the
                    // PendingIntent returned decides what a tap on that notification opens.
                    context, notificationMessage ->
                    SENotificationCenterLog.logDebug("SFMC notification received: $notificationMessage")
                    val allowedUri = validateAllowedUri(notificationMessage.url)
                    if (allowedUri != null) {
                        // A random request code keeps each notification's PendingIntent separate,
                        // so FLAG_UPDATE_CURRENT does not replace the intent of another
                        // notification. FLAG_IMMUTABLE is required for PendingIntents on Android
                        // 12 and later.
                        PendingIntent.getActivity(context, Random.nextInt(),
                            Intent(Intent.ACTION_VIEW, allowedUri),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    } else {
                        // When the URL is missing, unparsable or not allowlisted, the tap opens
                        // the app's launcher activity instead.
                        PendingIntent.getActivity(context,
                            Random.nextInt(),
                            context.packageManager.getLaunchIntentForPackage(context.packageName),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    }
                },
                null))
            setMarketingCloudServerUrl(marketingCloudServerUrl)
            setInboxEnabled(true) //optional inbox functionality
            setAnalyticsEnabled(enableAnalytics) //analytics for engagement
        }

        // The push config is built against the Application, so the SDK holds the application
        // context rather than the caller's context.
        val moduleConfig = SFMCSdkModuleConfig.build {
            pushModuleConfig = pushConfigBuilder.build(application)
        }

        // The status is only logged here. Later calls do not read it, and getServiceDetails
        // reports it separately under "Init Status".
        SFMCSdk.configure(application, moduleConfig) { initStatus ->
            // 1 = success, -1 = failure
            when (initStatus.status) {
                1 -> {
                    SENotificationCenterLog.logDebug("[SFMC] SDK Initialization SUCCESS")
                }
                -1 -> {
                    SENotificationCenterLog.logDebug("[SFMC] SDK Initialization FAILURE")
                }
                else -> SENotificationCenterLog.logDebug("[SFMC] SDK Initialization status UNKNOWN")
            }
        }
    }


    /**
     * Retrieves important device, push token and current state settings.
     * Falls back to the base entries if the SDK does not answer within the timeout.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getServiceDetails(): Map<String, String> {
        // The map is seeded with "Service", so even a timed-out call returns at least that one
        // entry.
        val resultMap = mutableMapOf<String, String>("Service" to "SFMC")

        // After 2000 ms this gives up and returns a copy of resultMap, which holds "Service" plus
        // any entries the callback had already written.
        return withTimeoutOrNull(2000L) {
            // A cancellable continuation is used so the timeout can cancel it. A late SDK callback
            // then sees it as inactive.
            suspendCancellableCoroutine { continuation ->

                SFMCSdk.requestSdk {

                    it.mp {
                        // The lock stops the timeout fallback from copying the map while this
                        // callback is still writing to it on another thread.
                        synchronized(resultMap) {
                        resultMap["Init Status"] = it.initializationStatus.status.toString()
                        resultMap["Contact Key"] = it.moduleIdentity.profileId
                        resultMap["Installation ID"] = it.moduleIdentity.installationId
                        resultMap["Application ID"] = it.moduleIdentity.applicationId
                        resultMap["Push Token"] = it.pushMessageManager.pushToken
                        }

                        // After a timeout the continuation is no longer active, and resuming it a
                        // second time would throw. The check lets a late callback finish quietly.
                        if (continuation.isActive) {
                            // On success the caller receives this mutable map itself, not the copy
                            // made by the timeout branch.
                            continuation.resume(resultMap)
                        }
                    }

                    // The rest of this block only writes the SDK's push state to logcat. It does
                    // not add anything to the returned map.
                    val sdkState = it.sdkState
                    val pushState = sdkState["PUSH"] as JSONObject
                    Log.d("senotificationcenter", "SFMC initConfig: ${pushState.get("initConfig")}")
                    Log.d("senotificationcenter", "SFMC initStatus: ${pushState.get("initStatus")}")
                    val pushMessageManager = pushState["PushMessageManager"] as JSONObject
                    Log.d("senotificationcenter", "SFMC PushMessageManager: ${pushMessageManager.toString(2)}")
                    val registrationManager = pushState["RegistrationManager"] as JSONObject
                    Log.d("senotificationcenter", "SFMC RegistrationManager: ${registrationManager.toString(2)}")
                    val inAppMessageManager = pushState["InAppMessageManager"] as JSONObject
                    Log.d("senotificationcenter", "SFMC InAppMessageManager: ${inAppMessageManager.toString(2)}")
                    val inAppMessages = inAppMessageManager["messages"] as JSONArray
                    Log.d("senotificationcenter", "SFMC InApp Messages: ${inAppMessages.toString(2)}")
                }
            }
        } ?: synchronized(resultMap) { resultMap.toMap() }
    }

    /**
     * Returns as soon as the request is queued. Push is enabled later, whenever the SDK delivers
     * its instance.
     */
    fun enableMarketingPush() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                SENotificationCenterLog.logDebug("[SFMC] Enable push")
                it.pushMessageManager.enablePush()
            }
        }
    }

    /**
     * Like enableMarketingPush, this returns before push is actually disabled.
     */
    fun disableMarketingPush() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                SENotificationCenterLog.logDebug("[SFMC] Disable push")
                it.pushMessageManager.disablePush()
            }
        }
    }
    
    /**
     * Unlike getServiceDetails there is no timeout, so the caller stays suspended until the SDK
     * delivers its push module.
     */
    suspend fun isMarketingPushEnabled(): Boolean {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    val result = it.pushMessageManager.isPushEnabled
                    SENotificationCenterLog.logDebug("[SFMC] push enabled: $result")
                    continuation.resume(result)
                }

            }
        }
    }
    
    /**
     * Returns true as soon as the message is recognised as a Marketing Cloud push, before the SDK
     * has handled it. A false result leaves the message to the caller.
     */
    fun handleMarketingPushMessage(message: RemoteMessage): Boolean {
        if (PushMessageManager.isMarketingCloudPush(message)) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    it.pushMessageManager.handleMessage(message)
                }
            }
            return true
        }
        return false
    }

    /**
     * Pass a new push token to the marketing push SDK
     */
    fun updatePushNotificationToken(token: String) {
        // Queued the same way as the enable and disable calls, so the token is passed on once the
        // SDK is available.
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.pushMessageManager.setPushToken(token)
            }
        }
    }

    /**
     * Suspends with no timeout until the SDK answers, then returns the push token the push module
     * currently holds.
     */
    suspend fun getDevicePushToken(): String {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    continuation.resume(it.pushMessageManager.pushToken)
                }
            }
        }
    }

    internal fun validateAllowedUri(url: String?): Uri? {
        //only allow an explicit set of allowed URL schemes and hosts
        if (!url.isNullOrEmpty()) {
            try {
                val allowedUri = Uri.parse(url)
                if (allowedUri.scheme in allowedUrlSchemes && allowedUri.host in allowedUrlHosts) {
                    return allowedUri
                }
            } catch (e: Exception) {
                // Parsing errors are logged and then fall through to null, so the tap handler uses
                // the app launch intent instead.
                SENotificationCenterLog.logError("Invalid notification URL. Error: $e")
            }
        }
        // If allowlist is incorrect or validation failed, launch the app
        return null
    }
}
