/*
 * Wraps analytics calls as bus messages under fixed "seanalytics." topics and hands them to
 * SEBus.publish. Every publish is posted to the main looper instead of running in the caller's
 * stack. That makes delivery happen on the main thread, in posting order. The class has a private
 * constructor and is used only through its companion.
 */
package com.se.module.semodulemanager.bus.message.analytics

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.SEModule

class SEBusAnalytics private constructor() {

    companion object {

        fun logEvent(agentName: String, eventName: String, bundle: Bundle, from: SEModule?) {
            sendDelayed { SEBus.publish(SEAnalyticsBusMessage("seanalytics.logevent", eventName, agentName, bundle, from)) }
        }

        fun logScreenChangeEvent(activity: Activity?, screenName: String, from: SEModule?) {
            sendDelayed { SEBus.publish(SEAnalyticsBusMessage("seanalytics.logscreenchange", activity, screenName, null, from)) }
        }

        /**
         * The other overload passes null here, so its message carries no "screenclass" entry.
         */
        fun logScreenChangeEvent(activity: Activity?, screenName: String, screenClass: String?, from: SEModule?) {
            sendDelayed { SEBus.publish(SEAnalyticsBusMessage("seanalytics.logscreenchange", activity, screenName, screenClass, from)) }
        }

        fun recordException(exception: Throwable, from: SEModule?) {
            // Exceptions use a plain SEBusMessage with the Throwable stored under
            // "recordexception".
            sendDelayed { SEBus.publish(SEBusMessage("seanalytics.recordexception", from, mutableMapOf("recordexception" to exception))) }
        }

        private fun sendDelayed(callback: () -> Unit) {
            // A new Handler is made on each call, but all of them feed the same main-looper queue.
            val handler = Handler(Looper.getMainLooper())

            // Even with zero delay, the callback waits for the looper. A call made on the main
            // thread publishes only after the current work returns.
            handler.postDelayed({
                callback.invoke()
            }, 0)
        }
    }
}
