/*
 * Each level function wraps an SEBusLog call tagged "sesearch" in a lambda and passes it to
 * logDelayed. Whether any level is emitted therefore depends only on logDelayed.
 */
package com.se.module.sesearch.core.utils

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.sesearch.SESearchModule

object SESearchLog {

    /**
     * SESearchModule.getInstance() sits inside the lambda, so it runs only if the callback is
     * invoked.
     */
    fun verbose(message: String) {
        logDelayed { SEBusLog.logVerbose("sesearch", message, SESearchModule.getInstance()) }
    }

    fun debug(message: String) {
        logDelayed { SEBusLog.logDebug("sesearch", message, SESearchModule.getInstance()) }
    }

    fun info(message: String) {
        logDelayed { SEBusLog.logInfo("sesearch", message, SESearchModule.getInstance()) }
    }

    fun warn(message: String) {
        logDelayed { SEBusLog.logWarn("sesearch", message, SESearchModule.getInstance()) }
    }

    fun error(message: String) {
        logDelayed { SEBusLog.logError("sesearch", message, SESearchModule.getInstance()) }
    }

    // Logging is currently disabled: the callback is never invoked.
    private fun logDelayed(callback: () -> Unit) {
    }
}
