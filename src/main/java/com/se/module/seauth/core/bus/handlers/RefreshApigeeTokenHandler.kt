/*
 * Refreshes the Apigee token through the module's app context. On success it returns only the
 * token's access token, under the key "apigeetoken". Unlike the other handlers, it builds that
 * success map itself instead of using a shared helper.
 */
package com.se.module.seauth.core.bus.handlers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.model.apigee.ApigeeToken
import com.se.module.semodulemanager.bus.message.SEBusMessage

class RefreshApigeeTokenHandler : AbstractAuthRequestHandler() {
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        val instance = SEAuthModule.instance
        if (instance == null) {
            callback(handleError("Module is null or not initialized. The module must be activated before use."))
        } else {
            val mContext = instance.appContext
            SEAuth.refreshApigeeToken(mContext) { result ->
                val exception = result.exceptionOrNull()
                if (exception == null) {
                    val seAuth = result.getOrNull() as ApigeeToken
                    callback(mutableMapOf("apigeetoken" to seAuth.accessToken))
                } else {
                    // This goes through handleError, so an exception that is not an
                    // SEAuthException is wrapped before it reaches the caller.
                    callback(handleError(exception as Exception))
                }
            }
        }
    }
}
