/*
 * Drives the consent module for the current user. Each entry point first sets the module's
 * configuration name, country and user data for a guest or logged-in user, and then refreshes the
 * stored consent or shows a consent screen. Results, and any exception thrown during setup, reach
 * the caller only through the supplied Result callback. OneTrustConfig objects are read from the
 * Bundle or Intent that Environments.configurations holds for the selected environment. Their
 * purpose id decides whether stored consent enables user-id tracking.
 */
package com.welvibex.torvaTro.consentManagement

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenmeria.UserManager
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.se.module.seconsent.SEConsent
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.services.onetrust.DataElements
import com.se.module.semodulemanager.storage.SEPersistentData

class ConsentManagerProvider(private val appContext: Context) {

    /**
     * Main-looper handler passed into SEConsent.refreshConsent.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun checkConsent(user: UserManager, callback: (Result<ConsentStatus>) -> Unit) {
        // The configuration is applied before the refresh. An exception from either step is passed
        // to the callback as Result.failure instead of propagating.
        runCatching {
            updateConsentConfig(user)
            SEConsent.refreshConsent(
                appContext,
                mainHandler,
                callback
            )
        }.onFailure { callback(Result.failure(it)) }
    }


    fun showConsent(
        activity: FragmentActivity,
        user: UserManager,
        fromSettings: Boolean = false,
        callback: (Result<ArrayList<Purpose>>) -> Unit
    ) {
        // Logged before any setup, so the view is recorded even if a later step fails. Opening
        // from settings logs a different event parameter.
        Analytics55.logEvent(
            A55Event.ConsentScreenView(
                if (fromSettings) AnalyticConstants.EventParameters.CONSENT_MANAGEMENT.event
                else AnalyticConstants.EventParameters.CONSENT.event
            )
        )
        runCatching {
            updateConsentConfig(user, fromSettings)
            if (fromSettings)
                SEConsent.showConsentFromSettings(activity, callback)
            else
                SEConsent.showConsentScreen(activity, callback)
        }.onFailure { callback(Result.failure(it)) }
    }

    private fun getOneTrustCfg(user: UserManager): OneTrustConfig {
        // Guest users read key consent_config_cfg1, and other users read consent_config_cfg2.
        val cfg = if (user.isGuestUser) "consent_config_cfg1" else "consent_config_cfg2"
        val oneTrustConfig: OneTrustConfig =
            getOneTrustCfgFromEnv(cfg)
        return oneTrustConfig
    }

    /**
     * This function sets personalize user experience as per its value
     *
     */
    fun updateGoogleTrackerAsPerPersonalizedId(user: UserManager) {
        // Only the purpose whose id matches the configured id is checked. Tracking is enabled only
        // when isSelected is true, not null, and the analytics user id is set only for non-guest
        // users. Nothing is disabled here when the purpose is missing or unselected.
        val userId = getOneTrustCfg(user).personalizeUserExperiencePurposeId
        SEConsent.getStoredConsent(appContext)?.purposes?.firstOrNull { it.id == userId }
            ?.apply {
                if (isSelected == true) {
                    GoogleAnalyticsTracker.enableUserIdTracking(appContext, true)
                    if (user.isGuestUser.not()) {
                        Analytics55.setUserId(user.username)
                    }
                }
            }

    }

    private fun getOneTrustCfgFromEnv(prop: String): OneTrustConfig {
        val oneTrustConfig: OneTrustConfig? =

            when (val configuration =
                Environments.configurations[PreferenceHelpers.getSelectedEnv(appContext)]) {
                is Bundle -> {
                    // From API 33 the typed overload is used. Older versions use the deprecated
                    // untyped call with a safe cast, so a value of another type gives null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        configuration.getSerializable(prop, OneTrustConfig::class.java)
                    else
                        @Suppress("DEPRECATION") configuration.getSerializable(prop) as? OneTrustConfig
                }
                is Intent -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        configuration.getSerializableExtra(prop, OneTrustConfig::class.java)
                    else
                        @Suppress("DEPRECATION") configuration.getSerializableExtra(prop) as? OneTrustConfig
                }
                else -> {
                    // Any other configuration type, or no entry for the selected environment,
                    // gives null.
                    null
                }
            }
        // Casting null to the non-null type throws, so a missing or mistyped entry surfaces as an
        // exception in the caller.
        return oneTrustConfig as OneTrustConfig
    }


    private fun updateConsentConfig(
        user: UserManager,
        fromSettings: Boolean = false
    ) {
        // Guest users get config name cfg_guest, and logged-in users get cfg_login.
        SEConsent.setActiveConfigName(
            appContext,
            if (user.isGuestUser) "cfg_guest" else "cfg_login"
        )
        SEConsentModule.getInstance()?.run {
            // If getInstance returns null, the country stays unchanged. From settings the system
            // locale's country is used, and otherwise the SIM country code.
            country = if (fromSettings) LocaleUtils.getSystemLocale().country else LocaleUtils.simCountryCode
        }
        // Guests have their user id stored under seguest_userid. For logged-in users that key is
        // removed, so an earlier guest id does not remain, and their phone and username are passed
        // as additional data, with null values sent as empty strings.
        if (user.isGuestUser)
            SEPersistentData.putString(
                appContext,
                "settings_preferences",
                "seguest_userid",
                user.userId
            )
        else {
            SEPersistentData.remove(
                appContext,
                "settings_preferences",
                "seguest_userid"
            )
            SEConsent.setAdditionalData(
                hashMapOf(
                    DataElements.Mobile to user.userPhone.orEmpty(),
                    DataElements.fedId to user.username.orEmpty(),
                )
            )
        }
    }

}
