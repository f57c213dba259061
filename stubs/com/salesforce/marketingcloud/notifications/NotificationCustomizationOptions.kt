// Stand-in for the Marketing Cloud SDK's notification options (the SDK is not served here).
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context

class NotificationCustomizationOptions private constructor(val smallIconResId: Int, val factory: PendingIntentFactory?) {
    fun interface PendingIntentFactory {
        fun create(context: Context, notificationMessage: NotificationMessage): PendingIntent?
    }

    companion object {
        @JvmStatic
        fun create(smallIconResId: Int, factory: PendingIntentFactory?, channelIdProvider: Any?) =
            NotificationCustomizationOptions(smallIconResId, factory)
    }
}

/** Stand-in: the notification a push shows. */
data class NotificationMessage(val title: String?, val alert: String?, val url: String?)
