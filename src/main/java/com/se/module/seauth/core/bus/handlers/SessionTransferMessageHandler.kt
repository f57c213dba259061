/*
 * Bus handler that pulls an activity, a URL and two optional strings from the message data. It
 * rejects the request when the activity or URL is absent, and otherwise forwards them to
 * SEAuth.sessionTransfer, mapping its asynchronous result back through the callback.
 */
package com.se.module.seauth.core.bus.handlers

import android.app.Activity

import com.se.module.seauth.core.SEAuth
import com.se.module.semodulemanager.bus.message.SEBusMessage

class SessionTransferMessageHandler : AbstractAuthRequestHandler() {
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        // A null or non-SEBusMessage message throws here instead of being reported through the
        // callback.
        message as SEBusMessage
        val activity: Activity? = message.data["activity"] as? Activity
        val url: String? = message.data["url"] as? String
        val targetClientId: String? = message.data["targetClientId"] as? String
        val appOrigin: String? = message.data["appOrigin"] as? String

        if (activity == null || url == null) {
            callback(handleError("Missing parameter: activity, url"))
            return
        }

        SEAuth.sessionTransfer(
            activity = activity,
            url = url,
            targetClientId = targetClientId,
            appOrigin = appOrigin
        ) { result ->
            callback(handleWebProfilePageResult(result))
        }
    }
}
