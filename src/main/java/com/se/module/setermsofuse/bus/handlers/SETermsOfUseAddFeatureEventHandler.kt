/*
 * Registers a feature with SETermsOfUse from a bus message. A feature name and a primary map are
 * required; a secondary map is optional. Copies of the maps go into a new SELocalStorageFeature.
 * The caller gets exactly one callback: an empty map on success, or a handleError result.
 */
package com.se.module.setermsofuse.bus.handlers

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.setermsofuse.SETermsOfUse
import com.se.module.setermsofuse.services.SELocalStorageFeature

import unnamed.AbstractTermsOfUseRequestHandler

class SETermsOfUseAddFeatureEventHandler : AbstractTermsOfUseRequestHandler() {
    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        val busMessage = message as SEBusMessage

        val featureName = busMessage.data["featureName"] as? String ?: run {
            callback(handleError("Feature name is missing"))
            return
        }

        val map = busMessage.data["map"] as? Map<String, String> ?: run {
            callback(handleError("Missing or invalid required field: map"))
            return
        }

        // If the secondary map is absent or is not a map, it stays null and the feature is still
        // added.
        val secondaryMap = busMessage.data["secondaryMap"] as? Map<String, String>

        try {
            val feature = SELocalStorageFeature(
                featureName,
                map.toMutableMap(),
                secondaryMap?.toMutableMap()
            )
            SETermsOfUse.addFeature(feature)
            callback(emptyMap())
        } catch (e: Exception) {
            callback(handleError(e))
        }
    }
}
