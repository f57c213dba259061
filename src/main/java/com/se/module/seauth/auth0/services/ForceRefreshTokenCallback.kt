/*
 * Bridges the Auth0 credentials-manager result of a forced token refresh to a Kotlin Result
 * callback. The service converts both outcomes: a failure through forceRefreshTokenError, and a
 * success through forceRefreshTokenSuccess with the context. The Result it builds is passed on
 * unchanged.
 */
package com.se.module.seauth.auth0.services

import android.content.Context

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.model.SEAuthStateToken

internal class ForceRefreshTokenCallback(
    private val callback: (Result<SEAuthStateToken?>) -> Unit,
    private val service: SEOktaService,
    private val context: Context
) : Callback<Credentials, CredentialsManagerException> {
    override fun onFailure(error: CredentialsManagerException) {
        SEAuthLog.error("Force refresh token failed: $error")
        callback(service.forceRefreshTokenError(error))
    }

    override fun onSuccess(result: Credentials) {
        // The service builds the whole Result from the credentials and context, and it is
        // forwarded as is after the debug log.
        val seAuthStateToken = service.forceRefreshTokenSuccess(result, context)
        SEAuthLog.debug("Force refresh token success")
        callback(seAuthStateToken)
    }
}
