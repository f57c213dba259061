/*
 * Wraps the caller's callback for the delete-account web page. The result is logged and forwarded
 * unchanged, and then the service's web redirect callback is set to null.
 */
package com.se.module.seauth.auth0.services

import com.se.module.seauth.core.helpers.SEAuthLog

internal class OpenDeleteAccountPageCallback(
    private val callback: (Result<Boolean>) -> Unit,
    private val service: SEOktaService
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        handleResult(result)
    }

    private fun handleResult(result: Result<Boolean>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // exceptionOrNull returned null, so getOrThrow yields the Boolean here without
            // throwing.
            val outcome = result.getOrThrow()
            SEAuthLog.debug("Delete account page result: $outcome")
        } else {
            SEAuthLog.error("Delete account page error: $exception")
        }
        callback(result)
        // Runs after the caller's callback, so the redirect callback is cleared only once the
        // result has been delivered.
        service.setWebRedirectCallback(null)
    }
}
