/*
 * Asks SEOnlineCaseSupport asynchronously whether online case is available and passes the callback
 * a map with the boolean or an seError.
 */
package com.se.module.sesupport.bus

import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.exceptions.ERROR_CODE_SEBUS_OCM_IS_AVAILABLE

internal class SEOnlineCaseIsAvailableHandler : AbstractSupportRequestHandler() {

    override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
        SEOnlineCaseSupport.isAvailable { result ->
            callback(handleOcmIsAvailableResult(result))
        }
    }

    /**
     * A failed Result uses fallback code 1300; getOrThrow runs only on success.
     */
    private fun handleOcmIsAvailableResult(result: Result<Boolean>) =
        result.exceptionOrNull()?.let { error ->
            handleError(error, ERROR_CODE_SEBUS_OCM_IS_AVAILABLE)
        } ?: mutableMapOf<String, Any>("onlinecaseisavailable" to result.getOrThrow())
}
