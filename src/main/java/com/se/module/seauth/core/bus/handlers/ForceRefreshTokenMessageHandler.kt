/*
 * Forces a refresh of the auth token. It first checks that the module has an app context, then
 * passes the new auth state to the callback as a token map or as "seError".
 */
package com.se.module.seauth.core.bus.handlers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.SEBusMessage

class ForceRefreshTokenMessageHandler: AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        val mContext = SEAuthModule.instance?.appContext
        if (mContext == null) {
            callback(handleError("Module context is null"))
            return
        }

        SEAuth.forceRefreshToken(mContext){
            callback(handleAuthStateResult(it))
        }
    }
}
