package com.se.module.sesupport.bus

import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.sesupport.exceptions.SESupportModuleException

/**
 * Bus handlers report failures as a map whose single "seError" entry holds a
 * SESupportModuleException.
 */
internal abstract class AbstractSupportRequestHandler : SEBusRequestHandler {

    /**
     * For failures with no thrown exception, so no cause is attached.
     */
    internal fun handleError(errMessage:String, uniqueErrorCode:Int) = mutableMapOf<String,Any>(
        "seError" to SESupportModuleException(errMessage, uniqueErrorCode)
    )

    /**
     * Centralized method to handle errors in bus requests.
     * @param ex the exception thrown
     * @param fallbackUniqueErrorCode a unique error code to use if [ex] is not a [SESupportModuleException]
     */
    internal fun handleError(ex: Throwable, fallbackUniqueErrorCode: Int, fallbackAdditionalError: String? = null) = mutableMapOf<String,Any>(
            "seError" to ((ex as? SESupportModuleException) ?:
            SESupportModuleException("SEBusRequestHandler error: ${ex.message}", fallbackUniqueErrorCode, fallbackAdditionalError, ex))
    )
}
