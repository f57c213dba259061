/*
 * Publishes log entries on SEBus under the "selogger.log" topic, with one function per level. Each
 * function passes a fixed level string to the message: trace, debug, info, warn or error. Every
 * publish is deferred through sendDelayed, so the entry goes out later on the main thread rather
 * than inside the caller's stack. The sender module may be null.
 */
package com.se.module.semodulemanager.bus.message.log

import android.os.Handler
import android.os.Looper
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.model.SEModule

class SEBusLog private constructor() {
    companion object {
        fun logVerbose(tag: String, message: String, from: SEModule?) {
            // Verbose maps to the "trace" level string.
            sendDelayed {
                SEBus.publish(SELoggerBusMessage("selogger.log", message, tag, "trace", from))
            }
        }

        fun logDebug(tag: String, message: String, from: SEModule?) {
            sendDelayed {
                SEBus.publish(SELoggerBusMessage("selogger.log", message, tag, "debug", from))
            }
        }

        fun logInfo(tag: String, message: String, from: SEModule?) {
            sendDelayed {
                SEBus.publish(SELoggerBusMessage("selogger.log", message, tag, "info", from))
            }
        }

        fun logWarn(tag: String, message: String, from: SEModule?) {
            sendDelayed {
                SEBus.publish(SELoggerBusMessage("selogger.log", message, tag, "warn", from))
            }
        }

        fun logError(tag: String, message: String, from: SEModule?) {
            sendDelayed {
                SEBus.publish(SELoggerBusMessage("selogger.log", message, tag, "error", from))
            }
        }

        // Posts the callback to the main looper so it runs after the current call stack
        private fun sendDelayed(callback: () -> Unit) {
            // A new Handler is created for each call, and the zero delay still queues the callback
            // behind messages already pending.
            Handler(Looper.getMainLooper()).postDelayed({ callback() }, 0L)
        }
    }
}
