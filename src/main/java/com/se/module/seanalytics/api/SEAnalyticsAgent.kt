package com.se.module.seanalytics.api

import android.app.Activity
import android.os.Bundle
import com.se.module.exception.SEModuleException
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seanalytics.SEModuleAgent
import com.se.module.semodulemanager.model.ActivationState

/**
 * The only public constructor is the named one below, so every agent carries a name.
 */
class SEAnalyticsAgent  private constructor() : SEModuleAgent() {

    /**
     * Holds "se_module_name", which is merged into every event this agent logs.
     */
    val eventLoggerBundle = Bundle()

    /**
     * Add name to params <br/>
     * If seanalytics module is not initialized => throw exception SEModuleException<br/>
     * If no agent with this name is registered => register this agent on seanalytics list <br/>
     * Then activate the agent
     *
     * @constructor Registers a SEanalytics agent
     *
     * @param name: name of the agent
     * @throws SEModuleException if seanalytics module is not initialized
     */
    constructor(name: String) : this() {
        this.name = name
        this.eventLoggerBundle.putString("se_module_name", name)
        if (SEAnalyticsModule.instance == null) throw SEModuleException("No instance of the module found", "seanalytics", null)
        // If an agent with this name is already registered, this instance is not added. It is
        // still activated, but the listed agent stays the one in the list.
        if (SEAnalyticsModule.instance?.agents?.get(name) == null)
            SEAnalyticsModule.instance?.registerAgent(agent = this)
        this.activate()
    }

    /**
     * This method is used to log an event with its parameters in a module's name
     *
     * @param name: Name of the event
     * @param bundle: Bundle of parameters
     */
    fun logEvent(name: String, bundle: Bundle){
        if (isActivated()){
            // This writes into the caller's bundle, so any "se_module_name" key the caller set is
            // overwritten.
            bundle.putAll(eventLoggerBundle)
            // When the module instance is null, the event is dropped with no error.
            SEAnalyticsModule.instance?.logEvent(name, bundle)
        }
    }

    override fun activate() {
        activationState = ActivationState.ACTIVATED
    }

    /**
     * The reason is ignored. Only the state changes.
     */
    override fun deactivate(reason: String) {
        activationState = ActivationState.DEACTIVATED
    }

    companion object {

        fun logScreenChangeEvent(
            activity: Activity?,
            screenName: String,
            screenClass: String? = null
        ) {
            // These companion methods do nothing when the module is not initialized, whereas the
            // constructor throws.
            SEAnalyticsModule.instance?.logScreenChangeEvent(activity, screenName, screenClass)
        }

        /**
         * This method is used to send a user identifier
         *
         * @param userID: String of user identifier
         */
        fun setUserID(userID: String?){
            SEAnalyticsModule.instance?.setUserID(userID)
        }

        /**
         * This method sets a user property value to a given value
         *
         * @param propertyName: Name of the property
         * @param propertyValue: Value of the property
         */
        fun setUserProperty(
            propertyName: String,
            propertyValue: String?
        ) {
            SEAnalyticsModule.instance?.setUserProperty(propertyName, propertyValue)
        }
    }

}
