/*
 * Bus handler that opens the profile screen: it checks that the module instance exists and that
 * the message carries an Activity, reporting an error through the callback otherwise, then passes
 * the showProfile result to the callback.
 */
package com.se.module.seauth.core.bus.handlers

import android.app.Activity

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.SEBusMessage

class ShowProfileMessageHandler : AbstractAuthRequestHandler() {
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        message as SEBusMessage
        if (SEAuthModule.getInstance() == null) {
            callback(handleError("Module instance is null"))
            return
        }
        // A value of another type under "activity" is treated as missing.
        val activity = message.data["activity"] as? Activity
        if (activity == null) {
            callback(handleError("Activity param is null"))
            return
        }
        SEAuth.showProfile(activity = activity) { result ->
            callback(handleUnitResult(result))
        }
    }
}
