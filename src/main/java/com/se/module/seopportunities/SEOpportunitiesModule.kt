/*
 * Holds the single opportunities module known to the module manager and the service it exposes.
 * createInstance must run before instance returns anything. It builds the module, stores it and
 * sets the service. Activation and deactivation change only the mode and state that callers check,
 * and destroy clears the stored instance.
 */
package com.se.module.seopportunities

import android.content.Context
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.seopportunities.services.SEOpportunitiesService

class SEOpportunitiesModule private constructor(context: Context, name: String) : SEModule(context, name) {

    companion object {
        @Volatile
        private var INSTANCE: SEOpportunitiesModule? = null

        @JvmStatic
        fun createInstance(context: Context, service: SEOpportunitiesService): SEOpportunitiesModule {
            // Double-checked locking: the second read inside synchronized returns an instance
            // created by another thread meanwhile, and any later call keeps the first service,
            // ignoring the one passed.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val moduleInstance = SEOpportunitiesModule(context, "seopportunities")
                INSTANCE = moduleInstance
                moduleInstance.seOpportunitiesService = service
                moduleInstance
            }
        }
        val instance: SEOpportunitiesModule?
            @JvmStatic get() = INSTANCE
    }

    lateinit var seOpportunitiesService: SEOpportunitiesService
        private set
    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(moduleInfo.name, "Module_activated", this)

        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        SEBusLog.logInfo(moduleInfo.name, "Module_deactivated", this)

        activationState = ActivationState.DEACTIVATED
    }

    override fun destroy() {
        INSTANCE = null
    }

}
