/*
 * A named logger that tags each message with its own name and sends it, with a level, to the
 * module's logger service while the agent itself is activated. The constructor needs the module to
 * exist already. It registers the agent only when the name is free and then activates the agent.
 * The module turns agents off through deactivate.
 */
package com.se.module.selogger

import com.se.module.semodulemanager.model.ActivationState

class SELoggerAgent(name: String) : SEModuleAgent() {

    init {
        this.name = name

        // getInstance()!! throws if createInstance has not run. When the name is already taken,
        // this agent is not stored and the map keeps the earlier one.
        if (SELoggerModule.getInstance()!!.agents[name] == null) {
            SELoggerModule.getInstance()!!.registerAgent(this)
        }

        activate()
    }

    fun log(tag: String, message: String, seLogLevel: SELogLevel) {
        // Only the agent's own state is checked here. The module's deactivate reaches agents
        // through deactivateAllAgents, which sets each agent to DEACTIVATED.
        if (isActivated()) {
            SELoggerModule.getInstance()?.loggerService?.log(tag, message, seLogLevel)
        }
    }

    fun logVerbose(message: String) {
        log(name, message, SELogLevel.VERBOSE)
    }

    fun logDebug(message: String) {
        log(name, message, SELogLevel.DEBUG)
    }

    fun logInfo(message: String) {
        log(name, message, SELogLevel.INFO)
    }

    fun logWarn(message: String) {
        log(name, message, SELogLevel.WARN)
    }

    fun logError(message: String) {
        log(name, message, SELogLevel.ERROR)
    }

    fun logFatal(message: String) {
        log(name, message, SELogLevel.FATAL)
    }

    override fun activate() {
        activationState = ActivationState.ACTIVATED
    }

    /**
     * The reason is not kept, and the agent only changes its state.
     */
    override fun deactivate(reason: String) {
        activationState = ActivationState.DEACTIVATED
    }
}
