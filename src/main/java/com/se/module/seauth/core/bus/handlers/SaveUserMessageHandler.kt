/*
 * Saves the message's data as user data after removing the bus's own "seResponse" and
 * "seMessageFrom" entries. Success is reported as an empty map and failure as "seError".
 */
package com.se.module.seauth.core.bus.handlers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.SEBusMessage

class SaveUserMessageHandler : AbstractAuthRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        val mContext = SEAuthModule.instance?.appContext

        if (mContext == null) {
            callback(handleError("Module context is null"))
            return
        }

        // This sends both outcomes to the bus callback, success as an empty map and failure as
        // "seError".
        val mException: (Result<Unit>) -> Unit = {
            callback(handleUnitResult(it))
        }
        // Drop the bus message metadata so only user data is saved
        val map = busMessage.data.toMutableMap().apply {
            remove("seResponse")
            remove("seMessageFrom")
        }
        // Only the trimmed copy is saved, so the message's own data map keeps its entries.
        SEAuth.saveUserData(mContext, map, mException)
    }
}
