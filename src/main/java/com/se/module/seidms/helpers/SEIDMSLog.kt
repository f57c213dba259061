/*
 * Each level wraps one SEBusLog call, tagged "seidms" and sent on behalf of AuthentModule, in a
 * task posted to the main looper. The log is sent after the call returns rather than during it.
 * Calls from one thread are queued in order.
 */
package com.se.module.seidms.helpers

import android.os.Handler
import android.os.Looper
import com.se.module.seidms.AuthentModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

/** Logs of the seidms module, sent over the bus from the main thread (callers include OkHttp threads). */
object SEIDMSLog {
    fun verbose(message: String) = post { SEBusLog.logVerbose("seidms", message, AuthentModule.getInstance()) }
    fun debug(message: String) = post { SEBusLog.logDebug("seidms", message, AuthentModule.getInstance()) }
    fun info(message: String) = post { SEBusLog.logInfo("seidms", message, AuthentModule.getInstance()) }
    fun warn(message: String) = post { SEBusLog.logWarn("seidms", message, AuthentModule.getInstance()) }
    fun error(message: String) = post { SEBusLog.logError("seidms", message, AuthentModule.getInstance()) }

    private fun post(log: () -> Unit) {
        // A new Handler per call is enough, since every one posts to the same main-thread queue.
        Handler(Looper.getMainLooper()).post(log)
    }
}
