package com.se.module.semodulemanager.model

/**
 * Activation state of a SEModule
 */
enum class ActivationState {
    /**
     * Every module starts DEACTIVATED; activate switches it to ACTIVATED.
     */
    ACTIVATED,
    DEACTIVATED
}
