/*
 * Each level builds a lambda that would send the message to the bus logger under the "seconsent"
 * tag with the consent module instance. All levels go through logDelayed, so whether anything
 * reaches the bus depends only on that one method.
 */
package com.se.module.seconsent.helpers

import com.se.module.seconsent.SEConsentModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

/**
 * Callers' string interpolation still runs on every call, whatever logDelayed does with the
 * callback.
 */
object SEConsentLog {
    fun verbose(message: String) {
        logDelayed { SEBusLog.logVerbose("seconsent", message, SEConsentModule.getInstance()) }
    }

    fun debug(message: String) {
        logDelayed { SEBusLog.logDebug("seconsent", message, SEConsentModule.getInstance()) }
    }

    fun info(message: String) {
        logDelayed { SEBusLog.logInfo("seconsent", message, SEConsentModule.getInstance()) }
    }

    fun warn(message: String) {
        logDelayed { SEBusLog.logWarn("seconsent", message, SEConsentModule.getInstance()) }
    }

    fun error(message: String) {
        logDelayed { SEBusLog.logError("seconsent", message, SEConsentModule.getInstance()) }
    }

    // Logging is disabled: the callback is never run.
    private fun logDelayed(callback: () -> Unit) {
    }
}
