package com.se.module.senotificationcenter.bus

import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.helper.SFMCAttributesSynchronizer

/**
 *  Login listener for our federated id attribute
 */
public class LoginBusHandler : SEBusMessageHandler {
    /**
     * The message contents are ignored; any login message starts a full attribute sync.
     */
    override fun handleMessage(message: Any?) {
        SENotificationCenterLog.logDebug("Detected login. Setting federated ID")

        // Detected login so we set the SFMC federated id attribute
        SENotificationCenterModule.instance?.appContext?.also {
            SFMCAttributesSynchronizer.syncSFMCAttributes(it)
        } ?: run {
            // Reached when either the module instance or its context is null, so nothing is
            // synced.
            SENotificationCenterLog.logWarn("Module context is null. Cannot set federated ID attribute")
        }
    }
}
