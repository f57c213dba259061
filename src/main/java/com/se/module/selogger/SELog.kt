/*
 * Gives callers one logging entry point per level. Each method passes its tag and message to the
 * logger module's service only when the module instance exists and is ACTIVATED. Otherwise the
 * call is dropped without any error or buffering, so messages sent before activation or after
 * deactivation are lost.
 */
package com.se.module.selogger

import com.se.module.semodulemanager.model.ActivationState

object SELog {

    fun logVerbose(tag: String, message: String) {
        if (isActivated()) {
            SELoggerModule.getInstance()?.loggerService?.logVerbose(tag, message)
        }
    }

    fun logDebug(tag: String, message: String) {
        if (isActivated()) {
            SELoggerModule.getInstance()?.loggerService?.logDebug(tag, message)
        }
    }

    fun logInfo(tag: String, message: String) {
        if (isActivated()) {
            SELoggerModule.getInstance()?.loggerService?.logInfo(tag, message)
        }
    }

    fun logWarn(tag: String, message: String) {
        if (isActivated()) {
            SELoggerModule.getInstance()?.loggerService?.logWarn(tag, message)
        }
    }

    fun logError(tag: String, message: String) {
        if (isActivated()) {
            SELoggerModule.getInstance()?.loggerService?.logError(tag, message)
        }
    }

    fun logFatal(tag: String, message: String) {
        if (isActivated()) {
            SELoggerModule.getInstance()?.loggerService?.logFatal(tag, message)
        }
    }

    /**
     * Returns false when no module has been created, because null is never equal to ACTIVATED.
     */
    internal fun isActivated(): Boolean {
        return SELoggerModule.getInstance()?.activationState == ActivationState.ACTIVATED
    }
}
