/*
 * Refreshes the stored user data through the module's app context. The callback receives an empty
 * map on success or an "seError" entry on failure.
 */
package com.se.module.seauth.core.bus.handlers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.SEBusMessage

class RefreshUserMessageHandler : AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        val mContext = SEAuthModule.instance?.appContext

        if (mContext == null) {
            callback(handleError("Module is null"))
            return
        }

        SEAuth.refreshPersistentData(mContext) {
            // A successful refresh returns no data, only an empty map.
            callback(handleUnitResult(it))
        }
    }
}
