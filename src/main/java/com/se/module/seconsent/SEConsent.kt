/*
 * Public entry point to the consent module. Each call looks up the SEConsentModule instance and
 * forwards to its seConsentService only when the module exists and is ACTIVATED. An inactive
 * module is reported differently per method: false, null, an empty string, a failure Result, a
 * thrown SEConsentException, a logged warning, or nothing at all.
 */
package com.se.module.seconsent

import android.app.Activity
import android.content.Context
import android.os.Handler

import com.se.module.seconsent.exceptions.SEConsentException
import com.se.module.seconsent.helpers.SEConsentLog
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.services.onetrust.DataElements
import com.se.module.semodulemanager.model.ActivationState

object SEConsent {

    fun setAdditionalData(additionalData: Map<DataElements, String>) {
        // Does nothing when no module instance exists; unlike most other calls, the activation
        // state is not checked.
        SEConsentModule.getInstance()?.let {
            it.seConsentService.setAdditionalData(additionalData)
        }
    }

    fun isConsentAvailable(context: Context): Boolean {
        return SEConsentModule.getInstance()?.let {
            if (it.activationState == ActivationState.ACTIVATED) {
                it.seConsentService.isConsentAvailable(context)
            } else {
                false
            }
        } ?: false
    }

    fun refreshConsent(
        context: Context,
        handler: Handler,
        callback: (Result<ConsentStatus>) -> Unit
    ) {
        val module = SEConsentModule.getInstance()
        if (module != null && module.activationState == ActivationState.ACTIVATED) {
            // On the inactive path the failure is posted to the given handler, so the callback
            // runs on that handler's thread rather than inside this call.
            module.seConsentService.refreshConsent(context, handler, callback)
        } else {
            handler.post {
                callback(Result.failure(SEConsentException("Module_deactivated")))
            }
        }
    }

    /**
     * When the module is missing or not activated the callback is never invoked, so callers
     * waiting on it get no result.
     */
    fun showConsentScreen(activity: Activity, callback: (Result<ArrayList<Purpose>>) -> Unit) {
        SEConsentModule.getInstance()?.let {
            if (it.activationState == ActivationState.ACTIVATED) {
                it.seConsentService.showConsentScreen(activity, callback)
            }
        }
    }

    /**
     * As with showConsentScreen, the callback is never invoked when the module is missing or not
     * activated.
     */
    fun showConsentFromSettings(activity: Activity, callback: (Result<ArrayList<Purpose>>) -> Unit) {
        SEConsentModule.getInstance()?.let {
            if (it.activationState == ActivationState.ACTIVATED) {
                it.seConsentService.showConsentFromSettings(activity, callback)
            }
        }
    }

    /**
     * A null result can mean either an inactive module or no stored consent from the service.
     */
    fun getStoredConsent(context: Context): ConsentStatus? {
        return SEConsentModule.getInstance()?.let {
            if (it.activationState == ActivationState.ACTIVATED) {
                it.seConsentService.getStoredConsent(context)
            } else {
                null
            }
        }
    }

    fun updateConsent(context: Context, purposes: List<Purpose>, callback: (Result<Unit>) -> Unit) {
        val module = SEConsentModule.getInstance()
        if (module != null && module.activationState == ActivationState.ACTIVATED) {
            module.seConsentService.updateConsent(context, purposes, callback)
        } else {
            // Unlike refreshConsent, this failure is delivered synchronously on the calling
            // thread.
            callback(Result.failure(SEConsentException("Module_deactivated")))
        }
    }

    /**
     * Suspending form of updateConsent: an inactive module raises SEConsentException instead of
     * invoking a callback.
     */
    @Throws(SEConsentException::class)
    suspend fun updateConsent(context: Context, purposes: List<Purpose>) {
        val module = SEConsentModule.getInstance()
        if (module != null && module.activationState == ActivationState.ACTIVATED) {
            module.seConsentService.updateConsent(context, purposes)
        } else {
            throw SEConsentException("Module_deactivated")
        }
    }

    fun setActiveConfigName(context: Context, configName: String) {
        val module = SEConsentModule.getInstance()
        if (module != null && module.activationState == ActivationState.ACTIVATED) {
            // Changing to a different config name wipes both consent stores before the name is
            // set, so consent saved under the old configuration is not reused. For example, going
            // from "A" to "B" clears them, while setting "B" again keeps them.
            if (module.seConsentService.activeConfigName != configName)
                DataStorage.removeAllConsents(context)
            module.seConsentService.activeConfigName = configName
        } else {
            SEConsentLog.warn("Module_deactivated")
        }
    }

    /**
     * Returns an empty string when no module instance exists, and does not check the activation
     * state.
     */
    fun getActiveConfigName(): String {
        return SEConsentModule.getInstance()?.seConsentService?.activeConfigName ?: ""
    }
}
