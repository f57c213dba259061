package com.se.module.setermsofuse

import android.content.Context
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.setermsofuse.bus.handlers.SETermsOfUseAddFeatureEventHandler
import com.se.module.setermsofuse.bus.handlers.SETermsOfUseConsultationEventHandler
import com.se.module.setermsofuse.bus.handlers.SETermsOfUseRequireTermsOfUseAcceptanceEventHandler
import com.se.module.setermsofuse.configuration.SETermsOfUseConfiguration
import com.se.module.setermsofuse.services.SETermsOfUseService

/**
 * Terms of Use module — provides terms-of-use acceptance, consultation,
 * and content management.
 *
 * Uses a singleton held in a @Volatile companion field, created under
 * synchronization via the [createInstance] factory method.
 *
 * Subscribes three bus event types on activation:
 * - `setermsofuse.consultation` — triggers terms consultation dialog
 * - `setermsofuse.requiretermsofuseacceptance` — triggers acceptance flow
 * - `setermsofuse.addfeature` — adds a feature
 *
 * @see SETermsOfUse for the public API entry point.
 * @see SETermsOfUseService
 */
class SETermsOfUseModule private constructor(context: Context, name: String) : SEModule(context, name) {

    /**
     * createInstance sets this right after construction. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var seTermsService: SETermsOfUseService
    lateinit var config: SETermsOfUseConfiguration

    /**
     * Handlers are created once per module, so every activation subscribes the same instances.
     */
    internal val seTermsOfUseConsultationHandler = SETermsOfUseConsultationEventHandler()
    internal val seTermsOfUseRequireAcceptanceHandler = SETermsOfUseRequireTermsOfUseAcceptanceEventHandler()
    internal val seTermsOfUseAddFeatureHandler = SETermsOfUseAddFeatureEventHandler()

    override fun destroy() {
        // Clearing the singleton makes the facade treat the module as deactivated and lets
        // createInstance build a new one.
        INSTANCE = null
    }

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        // Subscribing only on the move from DEACTIVATED keeps a repeated activate call from
        // subscribing twice.
        if (activationState == ActivationState.DEACTIVATED) {
            subscribeToTermsOfUseEvents()
        }

        // The mode is updated on every call, so an already active module can switch modes.
        this.mode = mode

        activationState = ActivationState.ACTIVATED
        SEBusLog.logInfo("setermsofuse", "Module_activated", from = this)
    }

    override fun deactivate(reason: String) {
        unsubscribeFromTermsOfUseEvents()
        activationState = ActivationState.DEACTIVATED
        SEBusLog.logInfo("setermsofuse", "Module_deactivated", from = this)
    }

    private fun subscribeToTermsOfUseEvents() {
        super.subscribe("setermsofuse.consultation", "setermsofuse.consultation", seTermsOfUseConsultationHandler)
        super.subscribe(
            "setermsofuse.requiretermsofuseacceptance",
            "setermsofuse.requiretermsofuseacceptance",
            seTermsOfUseRequireAcceptanceHandler
        )
        super.subscribe("setermsofuse.addfeature", "setermsofuse.addfeature", seTermsOfUseAddFeatureHandler)
    }

    private fun unsubscribeFromTermsOfUseEvents() {
        super.unsubscribe("setermsofuse.consultation")
        super.unsubscribe("setermsofuse.requiretermsofuseacceptance")
        super.unsubscribe("setermsofuse.addfeature")
    }

    companion object {
        @Volatile
        private var INSTANCE: SETermsOfUseModule? = null

        @get:JvmName("instanceOrNull")
        val instance: SETermsOfUseModule?
            get() = INSTANCE

        fun getInstance(): SETermsOfUseModule? = INSTANCE

        /**
         * Factory method for creating or retrieving the singleton instance.
         *
         * @param context Android [Context].
         * @param termsService The [SETermsOfUseService] used by the module.
         * @param configuration The module configuration.
         * @return The singleton [SETermsOfUseModule] instance.
         */
        @JvmStatic
        fun createInstance(
            context: Context,
            termsService: SETermsOfUseService,
            configuration: SETermsOfUseConfiguration
        ): SETermsOfUseModule {
            // Once an instance exists, it is returned without locking, and the service and
            // configuration passed to later calls are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SETermsOfUseModule(context, "setermsofuse").also {
                    INSTANCE = it
                    it.seTermsService = termsService
                    it.config = configuration
                }
            }
        }
    }
}
