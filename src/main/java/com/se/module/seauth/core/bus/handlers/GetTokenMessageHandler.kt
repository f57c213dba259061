/*
 * Gets the current auth token through the module's app context. It returns accessToken,
 * refreshToken and idToken to the callback, or an "seError" entry if the context is missing or the
 * call fails.
 */
package com.se.module.seauth.core.bus.handlers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.SEBusMessage

class GetTokenMessageHandler: AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        val mContext = SEAuthModule.instance?.appContext
        if(mContext==null){
            callback(handleError("Module context is null"))
            return
        }

        SEAuth.getToken(mContext){
            callback(handleAuthStateResult(it))
        }
    }
}
