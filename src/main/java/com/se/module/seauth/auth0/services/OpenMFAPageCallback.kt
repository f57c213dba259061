/*
 * Handles the Auth0 result of the MFA page. A failure is mapped with the same getLoginErrorResult
 * used for login. A success ignores the returned credentials and lets refreshPersistentData, given
 * the activity, complete the caller's callback.
 */
package com.se.module.seauth.auth0.services

import android.app.Activity

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.se.module.seauth.core.helpers.SEAuthLog

internal class OpenMFAPageCallback(
    private val callback: (Result<Unit?>) -> Unit,
    private val service: SEOktaService,
    private val activity: Activity
) : Callback<Credentials, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) {
        callback(service.getLoginErrorResult(error))
        SEAuthLog.error("MFA failed: ${error.description}")
    }

    override fun onSuccess(result: Credentials) {
        // The callback is passed on rather than called here, so its completion is up to
        // refreshPersistentData.
        service.refreshPersistentData(activity, callback)
        SEAuthLog.debug("MFA success")
    }
}
