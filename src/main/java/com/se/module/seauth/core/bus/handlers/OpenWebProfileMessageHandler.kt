/*
 * Opens the web profile page from the Activity given in the message data. It checks first that the
 * module instance exists, then returns the page result as "logoutRequired" or as "seError".
 */
package com.se.module.seauth.core.bus.handlers

import android.app.Activity
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.SEBusMessage

class OpenWebProfileMessageHandler: AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        if (SEAuthModule.instance == null) {
            callback(handleError("Module instance is null"))
            return
        }

        // A missing entry and an entry that is not an Activity both end here with the same error.
        val activity = busMessage.data["activity"] as? Activity ?: run{
            callback(handleError("Activity param is null"))
            return
        }


        SEAuth.openWebProfilePage(activity){
            callback(handleWebProfilePageResult(it))
        }
    }
}
