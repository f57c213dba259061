/*
 * Bus handler for progressive profiling: after checking the module instance and the Activity, it
 * turns the message's "sections" strings into ProfileSection values. It then either starts
 * SEAuth.showProgressiveProfile with them or reports an error through the callback.
 */
package com.se.module.seauth.core.bus.handlers

import android.app.Activity

import com.se.module.seauth.auth0.exceptions.EmptyProfileSectionListException
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.services.ProfileSection
import com.se.module.semodulemanager.bus.message.SEBusMessage

class ShowProgressiveProfileMessageHandler : AbstractAuthRequestHandler() {
    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        message as SEBusMessage
        if (SEAuthModule.getInstance() == null) {
            callback(handleError("Module instance is null"))
            return
        }

        val activity = message.data["activity"] as? Activity
        if (activity == null) {
            callback(handleError("Activity param is null"))
        } else {
            // Unknown section values make fromValue throw; report them as an error
            val sectionFlags = try {
                (message.data["sections"] as? List<*>)
                    ?.filterIsInstance<String>()
                    ?.map { ProfileSection.fromValue(it) }
            } catch (e: Exception) {
                callback(handleError(e))
                return
            }

            // A missing "sections" key, a non-list value, or a list with no String entries all end
            // here, because non-String entries are dropped silently; for example, listOf(3, true)
            // yields an empty list. This error map is built directly rather than through
            // handleError.
            if (sectionFlags.isNullOrEmpty()) {
                callback(mutableMapOf("seError" to EmptyProfileSectionListException()))
            } else {
                SEAuth.showProgressiveProfile(activity, sectionFlags) { result ->
                    callback(handleUnitResult(result))
                }
            }
        }
    }
}
