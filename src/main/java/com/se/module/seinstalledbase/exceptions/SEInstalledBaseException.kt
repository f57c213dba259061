/*
 * Defines the module's general exception, built from an integer code such as those in the errors
 * file, a message and an optional cause. Constructing any instance immediately logs it as an error
 * through SEBusLog.
 */
package com.se.module.seinstalledbase.exceptions

import com.se.module.exception.SEModuleException
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

open class SEInstalledBaseException(
        code: Int,
        message: String,
        cause: Throwable? = null
) : SEModuleException(
        message,
        code,
        null,
        "seinstalledbase",
        "1.0.7",
        cause
) {
    /**
     * Uses the cause's toString as the message, for example "java.io.IOException: timeout".
     */
    constructor(code: Int, cause: Throwable) : this(code, cause.toString(), cause)

    /**
     * Runs for every instance, even one that is never thrown; KClass.simpleName is null for
     * anonymous subclasses, so TAG is used then.
     */
    init {
        SEBusLog.logError(this::class.simpleName ?: TAG, message, SEInstalledBaseModule.instance)
    }

    companion object {
        const val TAG = "SEInstalledBaseException"
    }

}
