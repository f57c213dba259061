/*
 * Keeps one shared instance of the installed-base module, built by createInstance along with the
 * service that opens its screens. activate and deactivate flip activationState, which
 * SEInstalledBase reads before starting the screen, and destroy drops the instance so the next
 * createInstance builds a fresh one.
 */
package com.se.module.seinstalledbase

import android.content.Context

import com.se.module.seinstalledbase.services.SEInstalledBaseService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

class SEInstalledBaseModule private constructor(context: Context, name:String):SEModule(context, name) {

    companion object {
        @Volatile
        private var INSTANCE: SEInstalledBaseModule? = null

        val instance: SEInstalledBaseModule? @JvmName("currentInstance") get() = INSTANCE

        @JvmStatic
        fun getInstance(): SEInstalledBaseModule? {
            return INSTANCE
        }

        @JvmStatic
        fun createInstance(context: Context,service:SEInstalledBaseService): SEInstalledBaseModule {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the recheck inside stops two threads from both creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = SEInstalledBaseModule(context,"seinstalledbase")
                INSTANCE = instance
                // The service is set only on first creation; later calls return the existing
                // instance and ignore the service passed in.
                INSTANCE!!.seInstalledBaseService = service
                instance
            }
        }
    }

    lateinit var seInstalledBaseService: SEInstalledBaseService
        private set

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(this.moduleInfo.name, "Module_activated", this)
        this.mode = mode
        this.activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        SEBusLog.logInfo(this.moduleInfo.name, "Module_deactivated", this)
        this.activationState = ActivationState.DEACTIVATED
    }

    override fun destroy() {
        INSTANCE = null
    }

}
