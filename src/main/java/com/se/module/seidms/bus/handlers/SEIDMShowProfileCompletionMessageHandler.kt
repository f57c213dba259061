/*
 * Opens the module's profile-completion flow and replies with the resulting tokens or an
 * "seError". The flow needs the module context to be an Activity, which is checked before
 * showUserProfileCompletion is called. handleResponse turns the Result into the reply map.
 */
package com.se.module.seidms.bus.handlers

import android.app.Activity
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

class SEIDMShowProfileCompletionMessageHandler : SEBusRequestHandler {
    override fun handleMessage(
        message: Any?,
        callback: (Map<String, Any?>) -> Unit,
    ) {
        val message = message as SEBusMessage
        val context = AuthentModule.getInstance()?.context
        // The `!is` check is also true when the module or its context is null, so one branch
        // covers both cases. Past it, context is smart-cast to Activity.
        if (context !is Activity) {
            val response =
                mutableMapOf<String, Any?>(
                    "seError" to SEAuthentModuleException("Module context not found or not an activity"),
                )
            callback(response)
            return
        }
        AuthentModule.getInstance()?.showUserProfileCompletion(context) { result ->
            callback(handleResponse(result))
        }
    }

    internal fun <T> handleResponse(result: Result<T>): Map<String, Any?> {
        val response =
            if (result.isSuccess) {
                // The success value must be an SSOAuthStateToken or null. A null value gives three
                // null token entries, and any other type makes the cast throw.
                val response = result.getOrNull() as SSOAuthStateToken?
                mutableMapOf(
                    "accessToken" to response?.accessToken,
                    "refreshToken" to response?.refreshToken,
                    "idToken" to response?.idToken,
                )
            } else {
                // The exception from the failed Result is passed through unwrapped as the
                // "seError" value.
                val error = result.exceptionOrNull()
                mutableMapOf<String, Any?>(
                    "seError" to error,
                )
            }
        return response
    }
}
