/*
 * Opens the terms of use for consultation. It needs a Context under "activity" and a String "key";
 * featureName is optional and passed on as null when absent.
 */
package com.se.module.setermsofuse.bus.handlers

import android.content.Context

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.setermsofuse.SETermsOfUse

import unnamed.AbstractTermsOfUseRequestHandler

class SETermsOfUseConsultationEventHandler : AbstractTermsOfUseRequestHandler() {
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage
        val activity = busMessage.data["activity"] as? Context
        val key = busMessage.data["key"] as? String
        val featureName = busMessage.data["featureName"] as? String

        if (activity == null || key == null) {
            callback(handleError("Missing context or key"))
            return
        }

        try {
            SETermsOfUse.showTermsOfUseForConsultation(key, activity, featureName)
            // Unlike the acceptance request, no result is awaited here: success is reported as
            // soon as the show call returns.
            callback(emptyMap())
        } catch (e: Exception) {
            callback(handleError(e))
        }
    }
}
