/*
 * Runs analytics as a single shared module that forwards events to an SEAnalyticsService while it
 * is activated. createInstance builds the instance once and subscribes it to consent changes.
 * activate checks the stored analytics consent, subscribes to the three analytics bus topics and
 * activates the service, and deactivate reverses that. destroy deactivates, drops the consent
 * subscription and clears the singleton so a later createInstance builds a fresh one. Agents are
 * kept in a map by name and created on demand.
 */
package com.se.module.seanalytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.se.module.seanalytics.api.SEAnalyticsAgent
import com.se.module.seanalytics.bus.handlers.SEAnalyticsConsentMessageHandler
import com.se.module.seanalytics.bus.handlers.SEAnalyticsLogEventMessageHandler
import com.se.module.seanalytics.bus.handlers.SEAnalyticsLogScreenChangeMessageHandler
import com.se.module.seanalytics.bus.handlers.SEAnalyticsRecordExceptionMessageHandler
import com.se.module.seanalytics.helpers.ConsentHelper
import com.se.module.seanalytics.services.SEAnalyticsService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.semodulemanager.storage.SEPersistentData

class SEAnalyticsModule private constructor(
    context: Context,
    name: String,
    val seAnalyticsService: SEAnalyticsService
) : SEModule(context, name) {
    /**
     * Keyed by agent name; registering a second agent under the same name replaces the first.
     */
    var agents: MutableMap<String, SEModuleAgent> = mutableMapOf()
        private set

    internal var seAnalyticsLogEventSubscriber: SEAnalyticsLogEventMessageHandler =
        SEAnalyticsLogEventMessageHandler()

    internal var seAnalyticsLogScreenChangeEventSubscriber: SEAnalyticsLogScreenChangeMessageHandler =
        SEAnalyticsLogScreenChangeMessageHandler()

    internal var seAnalyticsRecordExceptionSubscriber: SEAnalyticsRecordExceptionMessageHandler =
        SEAnalyticsRecordExceptionMessageHandler()

    private var consentSubscriber: SEAnalyticsConsentMessageHandler =
        SEAnalyticsConsentMessageHandler()

    companion object {
        // Volatile so the unsynchronized first check in createInstance sees an instance published
        // by another thread.
        @Volatile
        private var sharedInstance: SEAnalyticsModule? = null

        val instance get() = sharedInstance

        // Double-checked locking: once an instance exists, later calls return it and ignore their
        // context and service arguments.
        fun createInstance(
            context: Context,
            analyticsService: SEAnalyticsService
        ): SEAnalyticsModule = sharedInstance
            ?: (synchronized(this) {
                sharedInstance ?: SEAnalyticsModule(
                    context = context,
                    name = "seanalytics",
                    seAnalyticsService = analyticsService
                ).also {
                    sharedInstance = it
                    // Consent changes are subscribed at creation, before any activate, so they are
                    // heard even while analytics is off.
                    sharedInstance!!.initConsentSubscription()
                }
            })
    }

    override fun destroy() {
        // Skips deactivation when the singleton was already cleared, for example by an earlier
        // destroy.
        if (sharedInstance != null) {
            deactivate("destroy")
        }

        removeConsentSubscription()

        sharedInstance = null
    }

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        // No stored consent, or none for analytics, counts as granted; only an explicit refusal
        // stops activation, leaving the state and subscriptions as they were.
        val storedAnalyticsConsent = getStoredAnalyticsConsent() ?: true

        if (!storedAnalyticsConsent) {
            return
        }

        // Subscribing only from DEACTIVATED keeps a second activate from registering the bus
        // handlers twice.
        if (activationState == ActivationState.DEACTIVATED) {
            initAnalyticsSubscriptions()
        }

        super.activate(mode)
        seAnalyticsService.activate(mode, context)
        activationState = ActivationState.ACTIVATED
        SEBusLog.logInfo(
            "seanalytics",
            "Module_activated",
            this
        )
    }

    override fun deactivate(reason: String) {
        // The service is stopped before the bus handlers are removed, and the state is set to
        // DEACTIVATED last.
        seAnalyticsService.deactivate(reason)
        removeAnalyticsSubscriptions()
        activationState = ActivationState.DEACTIVATED
        SEBusLog.logInfo(
            "seanalytics",
            "Module_deactivated",
            this
        )
    }

    fun logEvent(
        name: String,
        bundle: Bundle
    ) {
        // Calls made while the module is not activated are dropped silently; the same guard
        // applies to the other forwarding methods below.
        if (activationState == ActivationState.ACTIVATED) {
            seAnalyticsService.logEvent(name, bundle)
        }
    }

    fun logScreenChangeEvent(
        activity: Activity?,
        screenName: String,
        screenClass: String? = null
    ) {
        if (activationState == ActivationState.ACTIVATED) {
            seAnalyticsService.logScreenChangeEvent(
                activity,
                screenName,
                screenClass
            )
        }
    }

    fun setUserID(userID: String?) {
        if (activationState == ActivationState.ACTIVATED) {
            seAnalyticsService.setUserID(userID)
        }
    }

    fun setUserProperty(
        propertyName: String,
        propertyValue: String?
    ) {
        if (activationState == ActivationState.ACTIVATED) {
            seAnalyticsService.setUserProperty(propertyName, propertyValue)
        }
    }

    fun recordException(e: Exception) {
        if (activationState == ActivationState.ACTIVATED) {
            seAnalyticsService.recordException(e)
        }
    }

    /**
     * Each topic name is used both as subscription id and as topic, so
     * removeAnalyticsSubscriptions can unsubscribe by that one string.
     */
    private fun initAnalyticsSubscriptions() {
        subscribe(
            "seanalytics.logevent",
            "seanalytics.logevent",
            seAnalyticsLogEventSubscriber
        )

        subscribe(
            "seanalytics.logscreenchange",
            "seanalytics.logscreenchange",
            seAnalyticsLogScreenChangeEventSubscriber
        )

        subscribe(
            "seanalytics.recordexception",
            "seanalytics.recordexception",
            seAnalyticsRecordExceptionSubscriber
        )
    }

    private fun removeAnalyticsSubscriptions() {
        unsubscribe("seanalytics.logevent")
        unsubscribe("seanalytics.logscreenchange")
        unsubscribe("seanalytics.recordexception")
    }

    private fun initConsentSubscription() {
        subscribe(
            "seconsent.storedconsents.changed",
            "seconsent.storedconsents.changed",
            consentSubscriber
        )
    }

    private fun removeConsentSubscription() {
        unsubscribe("seconsent.storedconsents.changed")
    }

    private fun getStoredAnalyticsConsent(): Boolean? {
        // Reads the stored consent string and returns its analytics entry's granted flag, or null
        // when nothing is stored or parsing yields no analytics consent.
        return SEPersistentData.getString(context, "seconsent_preferences",
            "stored_consent", null)
            ?.let { ConsentHelper.parseAndFindAnalyticsConsent(it) }
            ?.granted
    }

    internal fun registerAgent(agent: SEModuleAgent) {
        val agentName = agent.name
        this.agents[agentName] = agent

        SEBusLog.logVerbose(
            "Agent Registered",
            "agent $agentName has been added ",
            this
        )
    }

    internal fun unregisterAgent(agent: SEModuleAgent) {
        val name = agent.name

        this.agents.remove(name)

        SEBusLog.logVerbose(
            "Agent Unregistered",
            "agent $name has been removed ",
            this
        )
    }

    /**
     * Creates and registers an agent when none has this name; an existing agent that is not an
     * SEAnalyticsAgent makes the cast throw ClassCastException.
     */
    internal fun getOrCreateAgentFromList(agentName: String): SEAnalyticsAgent {
        var agent = agents[agentName]
        if(agent == null) {
            agent = SEAnalyticsAgent(agentName)
            registerAgent(agent)
        }
        return agent as SEAnalyticsAgent
    }
}
