// Stand-in for the Salesforce Marketing Cloud SDK's push configuration (the SDK is not served here).
// It only keeps the values the app sets.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(val applicationId: String, val senderId: String, val serverUrl: String, val inboxEnabled: Boolean) {
    class Builder {
        private var applicationId = ""
        private var senderId = ""
        private var serverUrl = ""
        private var inboxEnabled = false
        fun setApplicationId(value: String) = apply { applicationId = value }
        /**
         * The access token, notification options and analytics flag are dropped in this stub,
         * whereas the SDK's config keeps them.
         */
        fun setAccessToken(value: String) = apply { }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { }
        fun setMarketingCloudServerUrl(value: String) = apply { serverUrl = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { }
        fun build(context: Context) = MarketingCloudConfig(applicationId, senderId, serverUrl, inboxEnabled)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
