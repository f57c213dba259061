/*
 * Passes an Exception carried under recordexception in a bus message to the analytics module's
 * recordException.
 */
package com.se.module.seanalytics.bus.handlers

import android.util.Log
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler

class SEAnalyticsRecordExceptionMessageHandler : SEBusMessageHandler {
    override fun handleMessage(message: Any?) {
        val seBusMessage: SEBusMessage = message as SEBusMessage
        (seBusMessage.data["recordexception"] as? Exception)?.also {
            SEAnalyticsModule.instance?.recordException(it)
        } ?: Log.w(
            "seanalytics",
            "No exception provided for record exception event from module ${seBusMessage.from?.name}"
        )
    }
}
