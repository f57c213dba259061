/*
 * Sends module log messages at five levels, with the tag "sesupport", either to the SEBus log
 * channel or straight to Android Logcat. The mutable type field chooses the route and is read at
 * each call, so changing it affects only later messages. Logcat calls run synchronously in the
 * caller. SEBus calls are wrapped in a callback and posted to the main looper, so they run later
 * on the main thread and never within the caller's stack.
 */
package com.se.module.sesupport.helpers

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.sesupport.SESupportModule

internal object SESupportLog {
    /**
     * This is global state shared by all callers and defaults to the SEBus route.
     */
    var type: LoggerType = LoggerType.SEBus

    fun verbose(message: String) {
        when (type) {
            // The message is captured now, but SESupportModule.instance is read only when the
            // posted callback runs.
            LoggerType.SEBus -> logDelayed {
                SEBusLog.logVerbose(
                    tag = "sesupport",
                    message = message,
                    from = SESupportModule.instance
                )
            }
            LoggerType.Logcat -> Log.v("sesupport", message)
        }
    }

    fun debug(message: String) {
        when (type) {
            LoggerType.SEBus -> logDelayed {
                SEBusLog.logDebug(
                    tag = "sesupport",
                    message = message,
                    from = SESupportModule.instance
                )
            }
            LoggerType.Logcat -> Log.d("sesupport", message)
        }
    }

    fun info(message: String) {
        when (type) {
            LoggerType.SEBus -> logDelayed {
                SEBusLog.logInfo(
                    tag = "sesupport",
                    message = message,
                    from = SESupportModule.instance
                )
            }
            LoggerType.Logcat -> Log.i("sesupport", message)
        }
    }

    fun warn(message: String) {
        when (type) {
            LoggerType.SEBus -> logDelayed {
                SEBusLog.logWarn(
                    tag = "sesupport",
                    message = message,
                    from = SESupportModule.instance
                )
            }
            LoggerType.Logcat -> Log.w("sesupport", message)
        }
    }

    fun error(message: String) {
        when (type) {
            LoggerType.SEBus -> logDelayed {
                SEBusLog.logError(
                    tag = "sesupport",
                    message = message,
                    from = SESupportModule.instance
                )
            }
            LoggerType.Logcat -> Log.e("sesupport", message)
        }
    }

    /**
     * Runs the callback on the main looper after a 1 ms delay.
     */
    private fun logDelayed(callback: () -> Unit) {
        // A new Handler bound to the main looper is made on each call, so the callbacks run on the
        // main thread even when logging happens on a background thread. For a main-thread caller,
        // the callback runs only after the current work finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            callback.invoke()
        }, 1L)
    }

    enum class LoggerType {
        SEBus,
        Logcat
    }
}
