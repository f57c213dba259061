/*
 * Forwards messages at five levels to SEBusLog under the "seauth" tag with the module instance as
 * sender, posting each to the main thread instead of logging on the caller's thread.
 */
package com.se.module.seauth.core.helpers

import android.os.Handler
import android.os.Looper
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

object SEAuthLog{

    fun verbose(message: String) {
        logDelayed {
            SEBusLog.logVerbose("seauth", message, SEAuthModule.getInstance())
        }
    }

    fun debug(message: String) {
        logDelayed {
            SEBusLog.logDebug("seauth", message, SEAuthModule.getInstance())
        }
    }

    fun info(message: String) {
        logDelayed {
            SEBusLog.logInfo("seauth", message, SEAuthModule.getInstance())
        }
    }

    fun warn(message: String) {
        logDelayed {
            SEBusLog.logWarn("seauth", message, SEAuthModule.getInstance())
        }
    }

    fun error(message: String) {
        logDelayed {
            SEBusLog.logError("seauth", message, SEAuthModule.getInstance())
        }
    }

    /**
     * Posting with zero delay queues the call on the main looper, so logs from background threads
     * such as OkHttp callbacks are emitted later, in posting order; each call creates a new
     * Handler.
     */
    private fun logDelayed(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ callback() }, 0)
    }

}
