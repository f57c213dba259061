/*
 * Provides notifications from the Marketing Cloud inbox. Messages are read once the SDK reports
 * ready and are wrapped as notification items. Read and delete changes are written back to the
 * inbox. Push handling is passed to an SFMCSource built from the constructor arguments. Event
 * tracking and profile attributes are handed to the two singleton services. Subscriptions are not
 * stored: the list is empty and updates only run the callback.
 */
package com.se.module.senotificationcenter.services.sfmc

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.notifications.NotificationItem
import com.se.module.senotificationcenter.notifications.NotificationsConfig
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService
import com.se.module.senotificationcenter.services.SEAttributesService
import com.se.module.senotificationcenter.services.SEEventTrackingService
import com.se.module.senotificationcenter.services.SENotificationsService
import com.se.module.senotificationcenter.subscriptions.SubscriptionData
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SFMCService(
	val context: Context,
	sfmcApplicationId: String,
	sfmcAccessToken: String,
	senderId: String,
	marketingCloudServerUrl: String,
	val messageId: String,
	allowedUrlSchemes: List<String>,
	allowedUrlHosts: List<String>,
	val enableAnalytics: Boolean = false,
	notificationIcon: Int,
	override val providerName: String = "SFMC",
) : SENotificationsService,
	SEEventTrackingService by SFMCEventTrackingService,
	SEAttributesService by SFMCAttributesService {
	// SFMC source instance
	private val sfmcSource =
		SFMCSource(
			context,
			sfmcApplicationId,
			sfmcAccessToken,
			senderId,
			marketingCloudServerUrl,
			notificationIcon,
			allowedUrlSchemes,
			allowedUrlHosts,
			enableAnalytics,
		)

	override fun getNotifications(
		config: NotificationsConfig,
		onResult: (List<NotificationItem>) -> Unit,
	): SENotificationsService.CollectCallback {
		return object : SENotificationsService.CollectCallback {
			/**
			 * Set before the SDK request and cleared inside the ready callback. A second collect
			 * made before that callback runs returns at once.
			 */
			private var isLoading = false

			override suspend fun collect() {
				if (isLoading) {
					return
				}
				isLoading = true

				// The result arrives through the readiness callback, so onResult may run after
				// collect has returned.
				MarketingCloudSdk.requestSdk { sdk ->
					isLoading = false
					val messages = sdk.inboxMessageManager.messages
					val notifications: List<NotificationItem> =
						messages.map { SFMCNotificationItem(context, it) }
					onResult(notifications)
				}
			}

			override fun isLoading(): Boolean = isLoading
		}
	}

	override fun hasMore(): Boolean {
		return false
	}

	override suspend fun getUnreadNotifications(): Int {
		// Turns the readiness callback into a suspend call. The coroutine resumes with the number
		// of unread inbox messages.
		return suspendCoroutine { continuation ->
			MarketingCloudSdk.requestSdk(
				object : MarketingCloudSdk.WhenReadyListener {
					override fun ready(sdk: MarketingCloudSdk) {
						continuation.resume(sdk.inboxMessageManager.unreadMessages.size)
					}
				},
			)
		}
	}

	override suspend fun updateNotificationsStatus(
		items: List<NotificationItem>,
		status: NotificationStatus,
	) {
		// Only SFMCNotificationItem entries are changed, and only for READ or DELETED. The work is
		// queued on SDK readiness, so this may return before any change is applied.
		MarketingCloudSdk.requestSdk { sdk ->
			items.forEach { item ->
				if (item is SFMCNotificationItem) {
					when (status) {
						NotificationStatus.READ -> sdk.inboxMessageManager.setMessageRead(item.notification)
						NotificationStatus.DELETED -> sdk.inboxMessageManager.deleteMessage(item.notification)
						else -> Unit
					}
				}
			}
		}
	}

	override suspend fun getUserSubscriptions(onResult: (List<SubscriptionData>) -> Unit): SENotificationsService.CollectCallback {
		return object : SENotificationsService.CollectCallback {
			override suspend fun collect() {
				onResult(emptyList())
			}

			override fun isLoading(): Boolean = false
		}
	}

	override suspend fun updateUserSubscriptions(
		subscription: SubscriptionData,
		isChecked: Boolean,
		callback: () -> Unit,
	) {
		// Nothing is stored. The callback runs right away so the caller can go on.
		callback()
	}

	override suspend fun getServiceDetails(): Map<String, String> {
		return sfmcSource.getServiceDetails()
	}

	override fun enablingNotifications() {
		sfmcSource.enableMarketingPush()
	}

	override fun disablingNotifications() {
		sfmcSource.disableMarketingPush()
	}

	fun enableMarketingPush() {
		sfmcSource.enableMarketingPush()
	}

	fun disableMarketingPush() {
		sfmcSource.disableMarketingPush()
	}

	fun handleMarketingPushMessage(remoteMessage: RemoteMessage): Boolean {
		return sfmcSource.handleMarketingPushMessage(remoteMessage)
	}

	suspend fun getDevicePushToken(): String? {
		return sfmcSource.getDevicePushToken()
	}

	suspend fun isMarketingPushEnabled(): Boolean {
		return sfmcSource.isMarketingPushEnabled()
	}

	fun updatePushNotificationToken(token: String) {
		sfmcSource.updatePushNotificationToken(token)
	}

	/**
	 * Wraps one inbox message. The context is used to resolve the category label text.
	 */
	data class SFMCNotificationItem(
		val context: Context,
		val notification: InboxMessage,
	) : NotificationItem() {
		/**
		 * Taken from the hash of the string id, so two different message ids can produce the same
		 * value.
		 */
		override val id = notification.id.hashCode().toLong()
		/**
		 * A message with no send date is dated at the moment the wrapper is created.
		 */
		override val date: Date = notification.sendDateUtc ?: Date()
		override val title: String = notification.title
		override val body: String = notification.inboxMessage
		override val imageUrl: String? = null
		override val category: String =
			context.getString(
				try {
					// default category to "info" tag in-case the message does not have the category info
					val labelId =
						notification.customKeys?.get("service")?.let {
							// The "service" custom key must match an enum constant name exactly.
							// For any other text, valueOf throws, and the catch falls back to the
							// info label. A missing key or missing custom keys also gives the info
							// label.
							SENotificationSourceService.valueOf(it).labelId
						} ?: R.string.senotificationcenter_service_info
					labelId
				} catch (e: IllegalArgumentException) {
					R.string.senotificationcenter_service_info
				},
			)
		/**
		 * Copied from the message when the item is created. Setting it later does not mark the
		 * inbox message read; that happens through updateNotificationsStatus.
		 */
		override var isRead: Boolean = notification.read
		override val link: String = notification.url

		override fun onOpen(context: Context) {
		}

		override fun onClose(context: Context) {
		}
	}
}
