/*
 * Bus handler that reads an event name and optional attributes from a message's data and forwards
 * both to the running module's event tracking.
 */
package com.se.module.senotificationcenter.bus

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.SENotificationCenterModule

public class EventTrackingBusHandler : SEBusMessageHandler {
    override fun handleMessage(message: Any?) {
        val busMessage = message as SEBusMessage
        // A missing, non-string or empty name is logged, and the message is dropped without
        // tracking anything.
        val eventName: String = (busMessage.data["eventname"] as? String)?.takeIf { it.isNotEmpty() } ?: kotlin.run {
            SENotificationCenterLog.logError("Track event name is null or empty")
            return
        }
        // Safe cast: a missing or non-map value becomes null here instead of failing.
        val eventAttributes: MutableMap<String, Any?>? =
            busMessage.data["eventattributes"] as? MutableMap<String, Any?>
        SENotificationCenterModule.instance?.trackEvent(
            eventName,
            eventAttributes,
        )
    }
}
