/*
 * Relays a bus screen-change request to SEAnalyticsAgent.logScreenChangeEvent, reading screenname,
 * activity and screenclass from the message data.
 */
package com.se.module.seanalytics.bus.handlers

import android.app.Activity
import android.util.Log
import com.se.module.seanalytics.api.SEAnalyticsAgent
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler

class SEAnalyticsLogScreenChangeMessageHandler : SEBusMessageHandler {
    override fun handleMessage(message: Any?) {
        val seBusMessage: SEBusMessage = message as SEBusMessage
        (seBusMessage.data["screenname"] as? String)?.let {
            SEAnalyticsAgent.logScreenChangeEvent(
                seBusMessage.data["activity"] as Activity?,
                it,
                seBusMessage.data["screenclass"] as String?
            )
        } ?: Log.w(
            "seanalytics",
            "No screen name provided for screen change event from module ${seBusMessage.from?.name}"
        )
    }
}
