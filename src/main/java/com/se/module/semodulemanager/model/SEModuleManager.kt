/*
 * Keeps one process-wide manager that tracks modules in a map keyed by their parsed moduleInfo
 * name. Each non-manager SEModule calls createInstance and then register from its own constructor,
 * and the manager registers itself during its init. Calling destroy resets shared state, marks
 * every tracked module unregistered and clears the singleton, so the next createInstance builds a
 * fresh manager.
 */
package com.se.module.semodulemanager.model

import android.content.Context
import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.model.mode.SEMode

class SEModuleManager private constructor(context: Context, name: String): SEModule(context, name) {

    private val seModules: MutableMap<String, SEModule> = HashMap()

    companion object {

        @Volatile
        private var instance: SEModuleManager? = null

        fun createInstance(context: Context): SEModuleManager {
            // The volatile read skips the lock once an instance exists, and the second check
            // inside synchronized keeps two racing threads from both constructing one.
            return instance ?: synchronized(this) {
                instance ?: SEModuleManager(context, "semodulemanager").apply {
                    instance = this
                }
            }
        }

        fun getInstance(): SEModuleManager? {
            return instance
        }
    }

    init {
        // Forcing UNREGISTERED makes the check in register pass, so the manager stores itself
        // under its own name.
        this.registerState = RegisterState.UNREGISTERED
        this.activate()
        this.register(this)
    }

    @Throws(SEModuleException::class)
    override fun deactivate(reason: String) {
        // The manager cannot be deactivated, so this always throws.
        throw SEModuleException(
            message = "Unsupported",
            moduleName = this.moduleInfo.displayName
        )
    }

    override fun activate(mode: SEMode) {
        this.activationState = ActivationState.ACTIVATED
        this.mode = mode
    }

    override fun destroy() {

        // reset forced language if any
        language = ""

        // reset forced country if any
        country = ""

        // reset subscriptions
        subscriptions = mutableMapOf()

        // clear registered event topics
        SEBus.eventTopicsRegistered.clear()

        // release registered modules
        seModules.values.forEach { it.registerState = RegisterState.UNREGISTERED }
        seModules.clear()

        // reset instance
        instance = null
    }

    fun register(seModule: SEModule) : RegisterState {
        // A module already REGISTERED is not re-added. Two unregistered modules with the same name
        // both end up REGISTERED, but only the later one stays in the map.
        if (seModule.registerState == RegisterState.UNREGISTERED) {
            seModule.registerState = RegisterState.REGISTERED
            seModules[seModule.moduleInfo.name] = seModule
        }
        return seModule.registerState
    }

    fun unregister(seModule: SEModule) : RegisterState {
        if (seModule.registerState == RegisterState.REGISTERED) {
            seModule.registerState = RegisterState.UNREGISTERED
            seModules.remove(seModule.moduleInfo.name)
        }
        return seModule.registerState
    }

    fun getModules(): MutableCollection<SEModule> {
        // This is the map's live view, so later register and unregister calls show through it.
        return seModules.values
    }

    fun getModule(name: String): SEModule? {
        return seModules[name]
    }
}
