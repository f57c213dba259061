/*
 * Switches the analytics module on or off from stored consent JSON carried in a bus message, using
 * the analytics purpose that ConsentHelper picks out.
 */
package com.se.module.seanalytics.bus.handlers

import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seanalytics.helpers.ConsentHelper
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler

class SEAnalyticsConsentMessageHandler : SEBusMessageHandler {
    override fun handleMessage(message: Any?) {
        if (message is SEBusMessage) {
            val jsonString: String = message.data["stored_consent"] as String
            // A null result, from a parse error or from finding no analytics purpose, leaves the
            // module's state as it was.
            ConsentHelper.parseAndFindAnalyticsConsent(jsonString)
                ?.run {
                    if (granted) SEAnalyticsModule.instance?.activate()
                    else SEAnalyticsModule.instance?.deactivate(reason = "seconsent")
                }
        }
    }
}
