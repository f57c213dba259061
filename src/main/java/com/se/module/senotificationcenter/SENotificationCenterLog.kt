/*
 * Forwards messages at five severity levels to the module bus logger, always tagged with the same
 * "senotificationcenter" source name and the instance from
 * SENotificationCenterModule.getInstance().
 */
package com.se.module.senotificationcenter

import com.se.module.semodulemanager.bus.message.log.SEBusLog

/**
 * Stateless singleton; each call fetches the module instance again instead of caching it.
 */
object SENotificationCenterLog {
    fun logVerbose(message: String) {
        SEBusLog.logVerbose("senotificationcenter", message, SENotificationCenterModule.getInstance())
    }

    fun logDebug(message: String) {
        SEBusLog.logDebug("senotificationcenter", message, SENotificationCenterModule.getInstance())
    }

    fun logInfo(message: String) {
        SEBusLog.logInfo("senotificationcenter", message, SENotificationCenterModule.getInstance())
    }

    fun logWarn(message: String) {
        SEBusLog.logWarn("senotificationcenter", message, SENotificationCenterModule.getInstance())
    }

    fun logError(message: String) {
        SEBusLog.logError("senotificationcenter", message, SENotificationCenterModule.getInstance())
    }
}
