/*
 * Handles the Auth0 logout result. A failure is reported as an SEAuthException that carries the
 * Auth0 description and keeps the original error as its cause, and then the elapsed time is
 * logged. A success hands the caller's callback and the duration start to the service's
 * logoutSuccess, which completes the logout.
 */
package com.se.module.seauth.auth0.services

import androidx.appcompat.app.AppCompatActivity

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.AnalyticsHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.utils.DurationUtils

internal class LogoutCallback(
    private val callback: (Result<Unit?>) -> Unit,
    private val logoutDurationStart: DurationUtils,
    private val service: SEOktaService,
    private val activity: AppCompatActivity
) : Callback<Void?, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) {
        callback(
            Result.failure(
                SEAuthException(error.description, error)
            )
        )
        val logoutDuration = logoutDurationStart.calculateDuration()
        // The duration is taken after the caller's callback has returned, and it is sent through
        // logLogout on this failure path.
        AnalyticsHelper.logLogout(logoutDuration)
        SEAuthLog.error("Logout failed: ${error.description}")
    }

    /**
     * Logout yields no payload, so the Void? argument is ignored, and the success log is written
     * once logoutSuccess returns.
     */
    override fun onSuccess(result: Void?) {
        service.logoutSuccess(
            context = activity,
            durationStart = logoutDurationStart,
            callback = callback
        )
        SEAuthLog.debug("Logout success")
    }
}
