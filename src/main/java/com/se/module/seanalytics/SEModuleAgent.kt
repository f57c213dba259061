/*
 * Base for analytics agents: each has a name that must be set before it is read, and starts
 * DEACTIVATED, a state only subclasses can change.
 */
package com.se.module.seanalytics

import com.se.module.semodulemanager.model.ActivationState

/**
 * Parent class for all agents of SEAnalyticsModule.
 */
abstract class SEModuleAgent {

    lateinit var name: String

    var activationState: ActivationState = ActivationState.DEACTIVATED
        protected set

    fun isActivated(): Boolean {
        return activationState == ActivationState.ACTIVATED
    }

    abstract fun activate()

    abstract fun deactivate(reason: String)
}
