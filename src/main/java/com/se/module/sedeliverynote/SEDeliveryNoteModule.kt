/*
 * Keeps the delivery note module as a process-wide singleton built by createInstance, which also
 * stores the service that other callers reach through getInstance. Activation only records the
 * mode and sets the activation state, which callers check before using the service. Destroy clears
 * the singleton, so getInstance returns null until createInstance runs again.
 */
package com.se.module.sedeliverynote

import android.content.Context

import com.se.module.sedeliverynote.services.SEDeliveryNoteService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

class SEDeliveryNoteModule private constructor(
    context: Context,
    moduleName: String
) : SEModule(context, moduleName) {

    /**
     * Assigned only inside createInstance; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var seDeliveryNoteService: SEDeliveryNoteService

    lateinit var bfoToken:String

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(
            moduleInfo.name,
            "Module_activated",
            this
        )
        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        SEBusLog.logInfo(
            moduleInfo.name,
            "Module_deactivated",
            this
        )
        activationState = ActivationState.DEACTIVATED
    }

    companion object {

        /**
         * Volatile so that the unlocked null check in createInstance sees an instance published by
         * another thread.
         */
        @Volatile
        private var module: SEDeliveryNoteModule? = null

        @JvmStatic
        fun createInstance(
            context: Context,
            service: SEDeliveryNoteService
        ): SEDeliveryNoteModule {
            // Double-checked locking: a later call returns the existing instance and ignores its
            // context and service arguments.
            return module ?: synchronized(this) {
                module ?: SEDeliveryNoteModule(
                    context,
                    "sedeliverynote"
                ).apply {
                    module = this
                    module?.apply {
                        seDeliveryNoteService = service
                    }
                }
            }
        }

        /**
         * Reads as an empty string when no instance exists; a null value or a missing instance
         * makes the setter do nothing.
         */
        var countryCode: String?
            get() = getInstance()?.country ?: ""
            set(value) {
                value?.let { getInstance()?.country = it } }

        var language: String?
            get() = getInstance()?.language ?: ""
            set(value) {
                value?.let { getInstance()?.language = it } }

        @JvmStatic
        fun getInstance(): SEDeliveryNoteModule? {
            return module
        }
    }

    override fun destroy() {
        module = null
    }
}
