/*
 * Holds the single process-wide module instance, which carries the service and configuration that
 * the facade and the activities read. createInstance builds it once under a lock. activate and
 * deactivate set the activation state that the facade checks. destroy clears the instance, so a
 * later createInstance builds a new one.
 */
package com.se.module.semaintenanceinformation

import android.content.Context

import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationConfiguration
import com.se.module.semaintenanceinformation.services.SEMaintenanceInformationService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

class SEMaintenanceInformationModule private constructor(
    context: Context,
    identifier: String
) : SEModule(context, identifier) {

    internal lateinit var seMaintenanceInformationService: SEMaintenanceInformationService
    lateinit var config: SEMaintenanceInformationConfiguration

    companion object {

        /**
         * Volatile so that the unlocked first read in createInstance and getInstance sees an
         * instance stored by another thread.
         */
        @Volatile
        private var moduleInstance: SEMaintenanceInformationModule? = null

        @JvmStatic
        fun createInstance(
            context: Context,
            service: SEMaintenanceInformationService,
            configuration: SEMaintenanceInformationConfiguration
        ): SEMaintenanceInformationModule {
            // Once an instance exists, later calls return it unchanged and ignore the service and
            // configuration passed in.
            return moduleInstance ?: synchronized(this) {
                moduleInstance ?: SEMaintenanceInformationModule(
                    context,
                    "semaintenanceinformation"
                ).apply {
                    moduleInstance = this
                    this.seMaintenanceInformationService = service
                    this.config = configuration
                }
            }
        }

        @JvmStatic
        fun getInstance() = moduleInstance
    }

    override fun activate() {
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

    /**
     * After this, getInstance returns null, and every facade call logs DEACTIVATED until
     * createInstance and activate run again.
     */
    override fun destroy() {
        deactivate("destroy")
        moduleInstance = null
    }

}
