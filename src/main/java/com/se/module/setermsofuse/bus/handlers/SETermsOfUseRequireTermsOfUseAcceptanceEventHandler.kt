package com.se.module.setermsofuse.bus.handlers

import android.content.Context

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.setermsofuse.SETermsOfUse

import unnamed.AbstractTermsOfUseRequestHandler

/**
 * SETermsOfUseRequireTermsOfUseAcceptanceEventHandler
 *
 * Handler for SETermsOfUse EventBus triggers of requireTermsOfUseAcceptance.
 * This handler extracts parameters such as the Activity context and feature name, then calls the
 * corresponding method in SETermsOfUse. It also handles success and error responses.
 *
 * ## Responsibilities:
 * - Extracts activity, key, and featureName from the bus message.
 * - Invokes `SETermsOfUse.requireTermsOfUseAcceptance`.
 * - Returns an appropriate response (success or error) to the caller through the provided callback.
 */

class SETermsOfUseRequireTermsOfUseAcceptanceEventHandler : AbstractTermsOfUseRequestHandler() {

    /**
     * Handles incoming EventBus messages to trigger the Terms of Use acceptance flow.
     *
     * @param message The incoming EventBus message containing necessary parameters.
     * @param callback Function to return the response back to the sender.
     */
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {

        // This cast is outside the try, so a message of another type throws to the caller instead
        // of reaching the callback.
        val busMessage = message as SEBusMessage
        val activity = busMessage.data["activity"] as? Context
        val key = busMessage.data["key"] as? String
        // Optional. A null feature name is still forwarded to SETermsOfUse.
        val featureName = busMessage.data["featureName"] as? String

        if (activity == null || key == null) {
            callback(handleError("Missing context or key"))
            return
        }

        try {
            // The callback fires when the acceptance result arrives, not when this call returns.
            // An empty map means success, and a failed result becomes handleError.
            SETermsOfUse.requireTermsOfUseAcceptance(key, activity, featureName) { result ->
                callback(result.exceptionOrNull()?.let { handleError(it) } ?: emptyMap())
            }
        } catch (e: Exception) {
            // Only catches exceptions thrown synchronously by the call. Later failures arrive
            // through the result instead.
            callback(handleError(e))
        }
    }
}
