/*
 * Bus handler that reacts to a logout message by logging and calling the synchronizer's clear-all
 * routine, without reading the message payload.
 */
package com.se.module.senotificationcenter.bus

import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.helper.SFMCAttributesSynchronizer

public class LogoutBusHandler : SEBusMessageHandler {
    override fun handleMessage(message: Any?) {
        SENotificationCenterLog.logDebug("Detected logout. Removing federated ID")

        SFMCAttributesSynchronizer.clearAllSFMCAttributes()
    }
}
