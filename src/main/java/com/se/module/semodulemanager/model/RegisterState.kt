package com.se.module.semodulemanager.model

/**
 * Register state of a SEModule
 */
enum class RegisterState {
    /**
     * Registered state
     */
    REGISTERED,

    /**
     * Unregistered state
     */
    UNREGISTERED
}
