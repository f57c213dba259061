package com.se.module.selicensesviewer

import android.content.Context
import com.se.module.selicensesviewer.services.SELicensesViewerService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * Licenses viewer micro module, built on SEModule from SEModuleManager which handles
 * the activation and de-activation of micro modules.
 * The constructor is private so we need to get the instance of the module before we
 * can use it
 * @constructor sets tag of the module
 */
class SELicensesViewerModule private constructor(context: Context, tag: String) : SEModule(context, tag) {
    /**
     * Assigned only in createInstance, right after construction. Reading it on an instance not
     * built there throws UninitializedPropertyAccessException.
     */
    lateinit var seLicensesViewerService: SELicensesViewerService
        private set

    /**
     * Activate
     * Activates the module in standard mode
     */
    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    /**
     * Activate
     *
     * @param mode Activation mode of this module
     */
    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(moduleInfo.name, "Module_activated", this)
        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    /**
     * De-activate
     * Method to de-activate this micro module
     */
    override fun deactivate(reason: String) {
        SEBusLog.logInfo(moduleInfo.name, "Module_deactivated", this)
        activationState = ActivationState.DEACTIVATED
    }

    /**
     * Destroy
     * Used to destroy the singleton instance
     */
    override fun destroy() {
        this.deactivate("destroy")
        // After this, getInstance() returns null, so open license screens finish on their next
        // resume, and the next createInstance builds a fresh module.
        instance = null
    }

    companion object {
        // Singleton instance
        @Volatile
        private var instance: SELicensesViewerModule? = null

        /**
         * Create instance
         *
         * @param context SEModule specific Context as parameter-dependency
         * @param service SE licenses viewer service
         * @return instance of this module
         */
        @JvmStatic
        fun createInstance(context: Context, service: SELicensesViewerService):
        SELicensesViewerModule {
            // An existing instance is returned unchanged, and the service passed on such a call is
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: SELicensesViewerModule(
                    context,
                    "selicensesviewer"
                ).also {
                    instance = it
                    // Set before createInstance returns, so callers never see the lateinit service
                    // unset.
                    instance!!.seLicensesViewerService = service
                }
            }
        }

        /**
         * Gets instance of module or null
         *
         * @return instance of this module or null
         */
        @JvmStatic
        fun getInstance(): SELicensesViewerModule? {
            return instance
        }
    }
}
