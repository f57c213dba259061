/*
 * Handles the Auth0 web login result. On failure the service maps the error to a Result, the
 * caller is told, and the time since loginDurationStart is logged as an aborted login. On success
 * the login completion runs through the service's launchOnServiceScope, marked as an existing
 * user.
 */
package com.se.module.seauth.auth0.services

import androidx.appcompat.app.AppCompatActivity

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.se.module.seauth.core.helpers.AnalyticsHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.utils.DurationUtils

internal class LoginCallback(
    private val callback: (Result<Unit?>) -> Unit,
    private val service: SEOktaService,
    private val loginDurationStart: DurationUtils,
    private val activity: AppCompatActivity
) : Callback<Credentials, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) {
        callback(service.getLoginErrorResult(error))
        // The duration is read after the callback returns, so it also covers any work the callback
        // does synchronously.
        val loginDuration = loginDurationStart.calculateDuration()
        AnalyticsHelper.logLoginAborted(loginDuration)
        SEAuthLog.error("Login failed: ${error.description}")
    }

    override fun onSuccess(result: Credentials) {
        // The callback is handed to launchOnServiceScope rather than called here, so reporting the
        // outcome of loginSuccess is left to that method.
        service.launchOnServiceScope(callback) {
            service.loginSuccess(
                credentials = result,
                durationStart = loginDurationStart,
                isNewUser = false,
                activity = activity
            )
            SEAuthLog.debug("Login success")
        }
    }
}
