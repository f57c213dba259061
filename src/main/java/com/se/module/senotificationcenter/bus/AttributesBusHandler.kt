/*
 * Bus handler that takes the attributes map from an incoming message's data and hands it to the
 * running notification center module, logging the exception instead of throwing when that step
 * fails.
 */
package com.se.module.senotificationcenter.bus

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.SENotificationCenterModule

public class AttributesBusHandler : SEBusMessageHandler {
    override fun handleMessage(message: Any?) {
        val busMessage = message as SEBusMessage
        try {
            val customAttributes: Map<String, Any?> =
                message.data["attributes"] as Map<String, Any?>
            SENotificationCenterModule.instance?.setAttributes(customAttributes)
        } catch (e: Exception) {
            SENotificationCenterLog.logError("Setting attributes failed with exception: ${e.message}")
        }
    }
}
