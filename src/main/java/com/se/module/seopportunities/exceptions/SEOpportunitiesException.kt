/*
 * Base exception for the module that reports itself when it is created. Each constructor passes
 * the message and cause to SEModuleException with the "seopportunities" tag. It then logs an error
 * through SEBusLog under the runtime subclass name, or under TAG when the class has no simple
 * name, such as an anonymous class.
 */
package com.se.module.seopportunities.exceptions

import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.seopportunities.SEOpportunitiesModule

open class SEOpportunitiesException : SEModuleException {

    companion object {
        const val TAG = "SEOpportunitiesException"
    }

    constructor(code: Int, message: String, cause: Throwable? = null) : super(
        message,
        "seopportunities",
        cause
    ) {
        SEBusLog.logError(
            this::class.simpleName ?: TAG,
            message,
            SEOpportunitiesModule.instance
        )
    }

    /**
     * Takes its message from the cause, or an empty string if the cause has none, and logs
     * cause.toString() instead.
     */
    constructor(code: Int, cause: Throwable) : super(
        cause.message ?: "",
        "seopportunities",
        cause
    ) {
        SEBusLog.logError(
            this::class.simpleName ?: TAG,
            cause.toString(),
            SEOpportunitiesModule.instance
        )
    }

    constructor(code: Int, displayErrorCode: String = "", message: String, cause: Throwable? = null) : super(
        message,
        "seopportunities",
        cause
    ) {
        // The parts are joined with no separator: "Bad request", "OPP_101" and 400 log as "Bad
        // requestOPP_101400".
        SEBusLog.logError(
            this::class.simpleName ?: TAG,
            message + displayErrorCode + code,
            SEOpportunitiesModule.instance
        )
    }
}
