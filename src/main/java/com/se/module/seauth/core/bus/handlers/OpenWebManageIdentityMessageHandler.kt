/*
 * Opens the web page for managing an identity. It reads the activity, identity type and mode from
 * the message data and checks each one in turn. The first check that fails calls the callback once
 * with "seError" and returns.
 */
package com.se.module.seauth.core.bus.handlers

import android.app.Activity
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.services.IdentityMode
import com.se.module.seauth.core.services.IdentityType
import com.se.module.semodulemanager.bus.message.SEBusMessage

class OpenWebManageIdentityMessageHandler: AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        if (SEAuthModule.instance == null) {
            callback(handleError("Module instance is null"))
            return
        }

        val activity = busMessage.data["activity"] as? Activity ?: run{
            callback(handleError("Activity param is null"))
            return
        }

        // A missing or non-string value becomes an empty string. It still goes to fromValue, and
        // any exception thrown there is sent to the callback instead of propagating.
        val mIdentityType = (busMessage.data["identityType"] as? String) ?: ""
        val mIdentityMode = (busMessage.data["mode"] as? String) ?: ""

        val identityType = try { IdentityType.fromValue(mIdentityType)
        }catch (ex: Exception){
            callback(handleError(ex))
            return
        }

        val identityMode = try {
            IdentityMode.fromValue(mIdentityMode)
        }catch (ex: Exception){
            callback(handleError(ex))
            return
        }

        SEAuth.openWebManageIdentity(activity, identityType, identityMode){
            // The page result comes back as "logoutRequired" or "seError".
            callback(handleWebProfilePageResult(it))
        }
    }
}
