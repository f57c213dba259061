/*
 * Converts the results of auth operations into the string-keyed maps that bus request handlers
 * pass to their callbacks. Every failure is put under "seError" as an exception. A success carries
 * token fields, a "logoutRequired" flag or nothing at all. Subclasses call these helpers from
 * handleMessage after they run an SEAuth call.
 */
package com.se.module.seauth.core.bus.handlers

import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler

abstract class AbstractAuthRequestHandler: SEBusRequestHandler {

    internal fun handleError(errMessage: String): Map<String, Any?> {
        return mutableMapOf(
            "seError" to SEAuthException(errMessage))
    }

    /**
     * An SEAuthException is passed through unchanged. Any other exception is wrapped, with the
     * original kept as its cause, so the value under "seError" is always an SEAuthException.
     */
    internal fun handleError(ex: Exception): Map<String, Any?>{
        val exception =
            ex as? SEAuthException ?: SEAuthException("SEBusRequestHandler error: ${ex.message}", ex)
        return mutableMapOf(
            "seError" to exception
        )
    }

    internal fun handleWebProfilePageResult(result: Result<Boolean?>): Map<String, Any?> {
        return when (result.isSuccess) {
            // The flag can be null when the result succeeded with no value.
            true -> mutableMapOf("logoutRequired" to result.getOrNull())
            false -> mutableMapOf("seError" to result.exceptionOrNull())
        }
    }

    internal fun handleUnitResult(result: Result<Unit>): Map<String, Any?> {
        return when (result.isSuccess) {
            // An empty map means success with nothing to return.
            true -> mutableMapOf<String, Any?>()
            false -> mutableMapOf("seError" to result.exceptionOrNull())
        }
    }

    internal fun handleAuthStateResult(result: Result<SEAuthStateToken?>): Map<String, Any?> {
        val exception = result.exceptionOrNull()
        return if (exception == null){
            // A success whose token is null still produces all three keys, each mapped to null.
            val seAuth = result.getOrNull()
            mutableMapOf(
                "accessToken" to seAuth?.accessToken,
                "refreshToken" to seAuth?.refreshToken,
                "idToken" to seAuth?.idToken
            )
        }else{
            mutableMapOf("seError" to exception)
        }
    }
}
