/*
 * Base for named agents. Subclasses decide how activate and deactivate change activationState,
 * which starts DEACTIVATED and can be set only by subclasses.
 */
package com.se.module.selogger

import com.se.module.semodulemanager.model.ActivationState

abstract class SEModuleAgent {
    /**
     * Name of the agent
     */
    lateinit var name: String

    /**
     * Activation state
     */
    var activationState = ActivationState.DEACTIVATED
        protected set

    abstract fun activate()
    abstract fun deactivate(reason: String)

    fun isActivated(): Boolean {
        return activationState == ActivationState.ACTIVATED
    }
}
