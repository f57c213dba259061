/*
 * Wraps the caller's callback for the web profile page. The result is logged, passed through
 * untouched, and then the service's web redirect callback is set back to null.
 */
package com.se.module.seauth.auth0.services

import com.se.module.seauth.core.helpers.SEAuthLog

internal class OpenWebProfilePageCallback(
    private val callback: (Result<Boolean>) -> Unit,
    private val service: SEOktaService
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        handleResult(result)
    }

    private fun handleResult(result: Result<Boolean>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // The null check above means getOrThrow cannot throw here.
            val outcome = result.getOrThrow()
            SEAuthLog.debug("Web profile result: $outcome")
        } else {
            SEAuthLog.error("Web profile error: $exception")
        }
        callback(result)
        // This reset follows delivery, so the caller sees the result first.
        service.setWebRedirectCallback(null)
    }
}
