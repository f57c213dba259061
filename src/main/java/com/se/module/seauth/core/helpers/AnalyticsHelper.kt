/*
 * Forwards authentication analytics to SEBusAnalytics: screen views through logScreenChangeEvent
 * and named events with a Bundle of parameters through sendLogEvent. Every call is posted to the
 * main looper with a 1 ms delay. Logging therefore runs on the main thread after the caller
 * returns, and the module instance is read when the post runs rather than when the event was
 * recorded.
 */
package com.se.module.seauth.core.helpers

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics

internal object AnalyticsHelper {
    private const val AGENT_NAME = "seauth"
    private const val PREFIX = "SEAuth"

    /**
     * The screen name sent is the enum's value; for example, LoginBrowser sends "SEAuth Login
     * Browser". The posted runnable holds the activity until it runs.
     */
    fun screenView(activity: Activity, screenName: ScreenName) {
        Handler(Looper.getMainLooper()).postDelayed({
            SEBusAnalytics.logScreenChangeEvent(activity, screenName.value, SEAuthModule.getInstance())
        }, 1L)
    }

    fun logLoginLaunched() = sendLogEvent("seauth_login_launched", Bundle())

    /**
     * Login and registration completions carry the same two keys, "duration" and "type", and
     * differ only in event name.
     */
    fun logLoginCompleted(loginDuration: Long, userType: String) {
        val bundle = Bundle()
        bundle.putLong("duration", loginDuration)
        bundle.putString("type", userType)
        sendLogEvent("seauth_login_completed", bundle)
    }

    fun logRegistrationCompleted(registrationDuration: Long, userType: String) {
        val bundle = Bundle()
        bundle.putLong("duration", registrationDuration)
        bundle.putString("type", userType)
        sendLogEvent("seauth_registration_completed", bundle)
    }

    fun logLoginAborted(duration: Long) {
        val bundle = Bundle()
        bundle.putLong("duration", duration)
        sendLogEvent("seauth_login_aborted", bundle)
    }

    fun logRegistrationAborted(duration: Long) {
        val bundle = Bundle()
        bundle.putLong("duration", duration)
        sendLogEvent("seauth_registration_aborted", bundle)
    }

    fun logTokenExpired() = sendLogEvent("seauth_token_expired", Bundle())

    fun logLogout(duration: Long) {
        val bundle = Bundle()
        bundle.putLong("duration", duration)
        sendLogEvent("seauth_logout", bundle)
    }

    fun logProfileUpdated() = sendLogEvent("seauth_profile_updated", Bundle())

    /**
     * A new Handler is created for each event; events posted to the main looper with the same
     * delay run in posting order.
     */
    private fun sendLogEvent(eventName: String, bundle: Bundle) {
        Handler(Looper.getMainLooper()).postDelayed({
            SEBusAnalytics.logEvent(AGENT_NAME, eventName, bundle, SEAuthModule.getInstance())
        }, 1L)
    }

    internal enum class ScreenName(val value: String) {
        LoginBrowser("$PREFIX Login Browser"),
        Registration("$PREFIX Registration Browser"),
        ProfileEdition("$PREFIX Profile Edition"),
        ProgressiveProfile("$PREFIX Progressive Profile"),
        IdentityManagement("$PREFIX Management Identity"),
        DeleteAccount("$PREFIX Delete Account"),
        MFA("$PREFIX MFA")
    }
}
