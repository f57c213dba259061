// Stand-in for the Marketing Cloud SDK's push manager (the SDK is not served here): keeps the push
// switch and token; a push is the SDK's when its data carries the "_sid" key set to "SFMC".
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager {
    var pushToken: String = ""
        private set
    var isPushEnabled: Boolean = true
        private set
    val handled = mutableListOf<Map<String, String>>()

    fun enablePush() { isPushEnabled = true }
    fun disablePush() { isPushEnabled = false }
    fun setPushToken(token: String) { pushToken = token }
    fun handleMessage(message: RemoteMessage): Boolean = handled.add(message.data)

    companion object {
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage) = message.data["_sid"] == "SFMC"
    }
}
