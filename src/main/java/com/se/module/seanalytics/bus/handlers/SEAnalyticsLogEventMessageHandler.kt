/*
 * Forwards a bus log-event request to the named analytics agent on a new thread. The message must
 * carry agentname, event and parameters; the agent is fetched or created, then it logs the event
 * with a copy of the parameters.
 */
package com.se.module.seanalytics.bus.handlers

import android.os.Bundle
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler

class SEAnalyticsLogEventMessageHandler: SEBusMessageHandler {
    override fun handleMessage(message: Any?) {
        Thread {
            val seBusMessage = message as SEBusMessage
            if(seBusMessage.data["agentname"] != null &&
                seBusMessage.data["event"] != null &&
                seBusMessage.data["parameters"] != null) {
                val agentName = seBusMessage.data["agentname"] as String
                val event = seBusMessage.data["event"] as String
                val parameters = seBusMessage.data["parameters"] as Bundle
                // The copy keeps entries added downstream out of the sender's Bundle.
                val parametersBundle = Bundle()
                parametersBundle.putAll(parameters)
                SEAnalyticsModule.instance?.getOrCreateAgentFromList(agentName)
                    ?.logEvent(event, parametersBundle)
            }
        }.start()
    }
}
