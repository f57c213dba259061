/*
 * Adapts the Auth0 credentials-manager result of a token request to a Kotlin Result callback. The
 * service converts the error through getTokenError and the credentials through getTokenSuccess,
 * which also gets the context.
 */
package com.se.module.seauth.auth0.services

import android.content.Context

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.model.SEAuthStateToken

internal class GetTokenCallback(
    private val callback: (Result<SEAuthStateToken?>) -> Unit,
    private val service: SEOktaService,
    private val context: Context
) : Callback<Credentials, CredentialsManagerException> {
    override fun onFailure(error: CredentialsManagerException) {
        SEAuthLog.error("Get token failed: $error")
        // The caller gets whatever Result getTokenError builds, while the raw exception is only
        // logged.
        callback(service.getTokenError(error))
    }

    override fun onSuccess(result: Credentials) {
        val seAuthStateToken = service.getTokenSuccess(result, context)
        SEAuthLog.debug("Get token success")
        callback(seAuthStateToken)
    }
}
