package com.se.module.semodulemanager.model.mode

/**
 * A enum for setting the sdk mode.
 * Please refer to SDK modes for more details
 */
enum class SEModuleMode : SEMode {

    /**
     * Standard mode
     */
    STANDARD,

    /**
     * Demo mode
     */
    DEMO
}
