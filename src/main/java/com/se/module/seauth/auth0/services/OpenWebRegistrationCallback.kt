/*
 * Handles the Auth0 web sign-up result the same way login does, with two differences: an abort is
 * logged as a registration abort, and a success calls loginSuccess with isNewUser set to true. The
 * error mapping comes from getLoginErrorResult, and a success runs inside the service's
 * launchOnServiceScope with the caller's callback.
 */
package com.se.module.seauth.auth0.services

import androidx.appcompat.app.AppCompatActivity

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.se.module.seauth.core.helpers.AnalyticsHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.utils.DurationUtils

/**
 * WebAuth Registration Callback
 */
internal class OpenWebRegistrationCallback(
    private val callback: (Result<Unit?>) -> Unit,
    private val service: SEOktaService,
    private val registrationDurationStart: DurationUtils,
    private val activity: AppCompatActivity
) : Callback<Credentials, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) {
        callback(service.getLoginErrorResult(error))
        // The elapsed time since registrationDurationStart is read after the caller's callback has
        // returned.
        val regDuration = registrationDurationStart.calculateDuration()
        AnalyticsHelper.logRegistrationAborted(regDuration)
        SEAuthLog.error("Registration failed: ${error.description}")
    }

    override fun onSuccess(result: Credentials) {
        // The caller's callback goes to launchOnServiceScope and is not invoked here directly.
        service.launchOnServiceScope(callback) {
            // Here isNewUser is true, while LoginCallback passes false, and the other arguments
            // have the same shape.
            service.loginSuccess(
                credentials = result,
                durationStart = registrationDurationStart,
                isNewUser = true,
                activity = activity
            )
            SEAuthLog.debug("Registration success")
        }
    }
}
