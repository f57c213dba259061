/*
 * Keeps one process-wide consent module, created lazily under a lock, and exposes module-wide
 * settings through companion properties. The language property reads and writes the live instance
 * and throws SEConsentException when none exists. The userId getter asks UserIdManagementHelper,
 * while its setter only stores fixedUserId. activate and deactivate log over the bus and update
 * the mode and activation state. destroy resets the settings and clears the instance, so
 * instance-backed access fails until createInstance runs again.
 */
package com.se.module.seconsent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.se.module.seconsent.exceptions.SEConsentException
import com.se.module.seconsent.helpers.UserIdManagementHelper
import com.se.module.seconsent.services.SEConsentService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * Consent module singleton. Holds the consent service and the module-wide settings.
 */
@Suppress("StaticFieldLeak")
class SEConsentModule private constructor(context: Context, name: String, val seConsentService: SEConsentService) : SEModule(context, name) {

    companion object {

        var language: String
            get() = instanceOrThrow.language
            set(value) {
                instanceOrThrow.language = value
            }

        var userId: String
            get() = UserIdManagementHelper.getValidUserId(instanceOrThrow.context)
            set(value) {
                // The getter does not read this field directly; it is resolved through
                // UserIdManagementHelper instead.
                fixedUserId = value
            }

        var enableLinkToPrivacyNotice: Boolean = false

        @Volatile
        private var INSTANCE: SEConsentModule? = null

        fun getInstance() = INSTANCE

        private val instanceOrThrow: SEConsentModule
            get() = INSTANCE ?: throw SEConsentException("Module instance is null")

        fun createInstance(context: Context, consentService: SEConsentService): SEConsentModule {
            // The volatile read skips the lock once an instance exists, and the second check
            // inside the lock stops two racing threads from each building one; later calls ignore
            // their arguments and return the existing module.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SEConsentModule(
                    context = context,
                    name = "seconsent",
                    seConsentService = consentService
                ).also { INSTANCE = it }
            }
        }

        internal var fixedUserId: String = ""

        /**
         * Builds a restart task for the app's launch activity, starts it, then exits the process;
         * the app must declare a launch activity or intent!! throws.
         */
        internal fun triggerRebirth(context: Context) {
            val packageManager: PackageManager = context.packageManager
            val intent = packageManager.getLaunchIntentForPackage(context.packageName)
            val componentName = intent!!.component
            val mainIntent = Intent.makeRestartActivityTask(componentName)
            context.startActivity(mainIntent)
            Runtime.getRuntime().exit(0)
        }
    }

    override fun activate() {
        // With no mode given, the module activates in STANDARD mode.
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(moduleInfo.name, "Module_activated", this)
        this.mode = mode
        this.activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        SEBusLog.logInfo(moduleInfo.name, "Module_deactivated", this)
        this.activationState = ActivationState.DEACTIVATED
    }



    override fun destroy() {
        // Resetting language goes through instanceOrThrow, so these resets must run before
        // INSTANCE is cleared on the last line or the setter would throw.
        language = ""
        userId = ""
        enableLinkToPrivacyNotice = false
        INSTANCE = null
    }
}
