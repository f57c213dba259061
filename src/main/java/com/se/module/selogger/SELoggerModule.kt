/*
 * A singleton module that owns the LoggerService, the Application it works with and a registry of
 * agents keyed by name. createInstance must run first, because it fills the lateinit fields that
 * activate and deactivate read. activate starts the service and subscribes the standard handler.
 * deactivate undoes both steps and deactivates every agent. destroy deactivates the module and
 * clears the singleton.
 */
package com.se.module.selogger

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.se.module.selogger.bus.handlers.SELoggerStandardMessageHandler
import com.se.module.selogger.services.LoggerService
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

class SELoggerModule private constructor(
    context: Context,
    name: String
) : SEModule(context, name) {
    //------------------------------------------------------------------------//
    // Member variables
    lateinit var loggerService: LoggerService
        private set
    /**
     * This is set only in createInstance. activate and deactivate both pass it to the service.
     */
    internal lateinit var workingApplication: Application

    //------------------------------------------------------------------------//
    // Agents related variables
    val agents: MutableMap<String, SEModuleAgent> = mutableMapOf()

    //------------------------------------------------------------------------//
    // Subscribers related variables
    private val seLoggerLogSubscriber = SELoggerStandardMessageHandler()

    //------------------------------------------------------------------------//
    override fun destroy() {
        deactivate("destroy")
        // After this, getInstance returns null, and a later createInstance builds a new module
        // with an empty agent map.
        moduleInstance = null
    }

    override fun activate() {
        this.activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        this.mode = mode
        // The module is marked ACTIVATED before the service starts. SELog calls made from this
        // point on are forwarded.
        activationState = ActivationState.ACTIVATED

        loggerService.activate(workingApplication, appContext)

        initSubscriptions()
    }

    override fun deactivate(reason: String) {
        loggerService.deactivate(workingApplication, appContext)
        activationState = ActivationState.DEACTIVATED

        removeSubscriptions()

        deactivateAllAgents(reason)

        val data = Bundle()
        data.putString("reason", reason)
    }

    //------------------------------------------------------------------------//
    // Own methods
    private fun initSubscriptions() {
        // removeSubscriptions unsubscribes with the same "selogger.log" string.
        subscribe("selogger.log", "selogger.log", seLoggerLogSubscriber)
    }

    private fun removeSubscriptions() {
        this.unsubscribe("selogger.log")
    }

    /**
     * Register an agent in this module
     * @param agent The agent to register
     */
    internal fun registerAgent(agent: SEModuleAgent) {
        val name = agent.name
        agents[name] = agent
        // This message reaches the service only while the module is ACTIVATED.
        SELog.logVerbose("Agent Registered", "agent ${name} has been added")
    }

    fun unregisterAgent(agent: SEModuleAgent) {
        val name = agent.name
        agents.remove(name)
        SELog.logVerbose("Agent Unregistered", "agent ${name} has been removed")
    }

    /**
     * Returns the registered agent for the name, or builds one, which registers itself. The cast
     * throws ClassCastException if another SEModuleAgent subtype holds that name.
     */
    fun findOrCreateAgent(agentName: String): SELoggerAgent {
        var agent = agents[agentName]
        if (agent == null) {
            agent = SELoggerAgent(agentName)
            registerAgent(agent)
        }
        return agent as SELoggerAgent
    }

    private fun deactivateAllAgents(reason: String) {
        // deactivate has already set the module to DEACTIVATED, so SELog drops this message.
        SELog.logVerbose("SELoggerModule", "deactivateAllAgents")
        for (pair in agents) {
            val agent = pair.value
            agent.deactivate(reason)
        }
    }

    //------------------------------------------------------------------------//
    // Companion Object
    companion object {
        @Volatile
        private var moduleInstance: SELoggerModule? = null

        fun createInstance(
            context: Context,
            application: Application,
            loggerService: LoggerService
        ): SELoggerModule {
            val instance = moduleInstance

            // The fast path reads the volatile field without locking. The second check inside the
            // lock makes sure concurrent first callers share one instance. Later calls ignore
            // their arguments and return the existing module.
            return instance ?: synchronized(this) {
                moduleInstance ?: SELoggerModule(context, "selogger").also {
                    it.loggerService = loggerService
                    it.workingApplication = application
                    moduleInstance = it
                }
            }
        }

        /**
         * Returns null before createInstance and after destroy.
         */
        fun getInstance(): SELoggerModule? {
            return moduleInstance
        }
    }
}
