/*
 * Holds the single feedback module instance, which ties a feedback service, a configuration and a
 * bus delegate into the module manager. createInstance must run first. The companion accessors
 * read the cached instance, and the language and country properties throw SEFeedbackException code
 * 1 when there is none. activate subscribes the bus handler to the runFeedbackFlow topic and
 * forwards activation to the service when the service implements SEFeedbackActivation; deactivate
 * undoes both steps. destroy deactivates the module and clears the cache, so a later
 * createInstance builds a fresh module.
 */
package com.se.module.sefeedback

import android.content.Context
import com.se.module.sefeedback.bus.delegates.SEBugfenderBusDelegate
import com.se.module.sefeedback.bus.delegates.SEFeedbackBusDelegate
import com.se.module.sefeedback.bus.handler.SEFeedbackRequestHandler
import com.se.module.sefeedback.configuration.SEFeedbackConfiguration
import com.se.module.sefeedback.exceptions.SEFeedbackException
import com.se.module.sefeedback.helpers.AnalyticsHelper
import com.se.module.sefeedback.model.SEFeedbackFormData
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.sefeedback.services.SEFeedbackActivation
import com.se.module.sefeedback.services.SEFeedbackService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

class SEFeedbackModule private constructor(
    appContext: Context,
    id: String,
    val seFeedbackService: SEFeedbackService,
    var configuration: SEFeedbackConfiguration,
    internal val busDelegate: SEFeedbackBusDelegate
) : SEModule(appContext, id), SEFeedbackBusDelegate {

    override fun destroy() {
        deactivate("destroy")
        cachedInstance = null
    }

    internal val seFeedbackSubscriber = SEFeedbackRequestHandler()

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        // Only a module in DEACTIVATED state subscribes here, so a repeated activate while
        // ACTIVATED only changes the mode and notifies the service again.
        if (activationState == ActivationState.DEACTIVATED) initSubscriptions()
        this.mode = mode
        activationState = ActivationState.ACTIVATED
        if (seFeedbackService is SEFeedbackActivation) (seFeedbackService as SEFeedbackActivation).activate(appContext)
        SEBusLog.logInfo("sefeedback", "Module_activated", this)
    }

    override fun deactivate(reason: String) {
        removeAllSubscriptions()
        activationState = ActivationState.DEACTIVATED
        if (seFeedbackService is SEFeedbackActivation) (seFeedbackService as SEFeedbackActivation).deactivate(appContext)
        SEBusLog.logInfo(
            "sefeedback",
            "Module_deactivated",
            this
        )
    }

    private fun initSubscriptions() {
        // Any existing registration for the topic is removed before subscribing again.
        removeAllSubscriptions()
        subscribe(
            "sefeedback.runFeedbackFlow",
            "sefeedback.runFeedbackFlow",
            seFeedbackSubscriber
        )

    }

    private fun removeAllSubscriptions() {
       unsubscribe("sefeedback.runFeedbackFlow")
    }

    /*IMPLEMENTATION*/

    internal fun handleActivityResult(result: Result<SEFeedbackResult>) {
        SEBusLog.logInfo(
            "sefeedback",
            "Feedback flow handle result: $result",
            getInstance()
        )
        // Analytics for the end of the flow fires before the service sees the result.
        AnalyticsHelper.triggerAnalyticsEventEndFeedbackFlow(result)
       seFeedbackService.handleActivityResult(result)
    }

    /*DELEGATES*/

    override fun provideFormData(eventData: Map<String, Any?>): SEFeedbackFormData? {
        // Form data comes entirely from the injected bus delegate; the module implements
        // SEFeedbackBusDelegate only by forwarding to it.
        return busDelegate.provideFormData(eventData)
    }
    /*COMPANION*/

    companion object {
        /**
         * Volatile lets the unsynchronized first read in createInstance see an instance published
         * by another thread.
         */
        @Volatile
        private var cachedInstance: SEFeedbackModule? = null

        /**
         * Reads and writes go to the cached instance's language, and with no instance both throw
         * code 1; country behaves the same way.
         */
        var language: String
            get() = getInstanceOrThrow().language
            set(value) {
                getInstanceOrThrow().language = value
            }

        var country: String
            get() = getInstanceOrThrow().country
            set(value) {
                getInstanceOrThrow().country = value
            }


        fun createInstance(
            context: Context,
            service: SEFeedbackService,
            configuration: SEFeedbackConfiguration,
            busDelegate: SEFeedbackBusDelegate = SEBugfenderBusDelegate()
        ): SEFeedbackModule = cachedInstance ?: synchronized(this) {
            // This second check inside synchronized stops two threads from both constructing a
            // module. Arguments passed after the first creation are ignored, and the existing
            // instance is returned.
            cachedInstance ?: SEFeedbackModule(
                context,
                "sefeedback",
                service,
                configuration,
                busDelegate
            ).also {
                cachedInstance = it
            }
        }

        fun getInstance(): SEFeedbackModule? = cachedInstance

        /**
         * Exposes the same cached value as getInstance under the JVM getter name instanceOrNull.
         */
        @get:JvmName("instanceOrNull")
        val instance: SEFeedbackModule? get() = cachedInstance

        private fun getInstanceOrThrow(): SEFeedbackModule = getInstance() ?: throw SEFeedbackException("Module instance is null", 1)
    }

}
