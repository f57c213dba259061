/*
 * Passes the bus message's data to the module's setUserData and relays its Result to the callback.
 * When the module instance is missing, it replies at once with an "seError".
 */
package com.se.module.seidms.bus.handlers

import com.se.module.seidms.AuthentModule
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

class SEIDMSSetUserMessageHandler : SEBusRequestHandler {
    override fun handleMessage(
        message: Any?,
        callback: (Map<String, Any?>) -> Unit,
    ) {
        val message: SEBusMessage = message as SEBusMessage

        val authentModule =
            AuthentModule.getInstance() ?: return callback(
                mutableMapOf(
                    "seError" to SEAuthentModuleException("Module is null"),
                ),
            )
        // The data is copied so that the removals below leave the original message untouched.
        // Removing "seResponse" and "seMessageFrom" keeps these bus keys out of the user data.
        val wrappedData = message.data.toMutableMap()
        wrappedData.remove("seResponse")
        wrappedData.remove("seMessageFrom")
        // orEmpty turns a successful null payload into an empty reply map.
        authentModule.setUserData(wrappedData) { result -> callback(handleSetUserResult(result).orEmpty()) }
    }

    internal fun <T> handleSetUserResult(result: Result<T>): Map<String, Any?>? {
        val response =
            if (result.isSuccess) {
                // The success value must be a Map or null, because any other value makes this cast
                // throw.
                result.getOrNull() as Map<String, Any?>?
            } else {
                mutableMapOf(
                    "seError" to result.exceptionOrNull(),
                )
            }
        return response
    }
}
