/*
 * Wraps the shared SEAuth module for the app: the module is built from the selected environment's
 * Bundle, using its Okta credentials and a serialized notifications Apigee config, then activated
 * and reused as a singleton. Each public action first resolves the module through authInstance,
 * which also sets its country, and returns without invoking its callback when no module can be
 * made. Results from login, registration, profile, token and identity flows pass through two
 * checks: a login-required failure sends the user to the login screen after a delay, and a
 * logout-required failure logs out through the activity. In both cases the caller's callback is
 * skipped.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fenmeria.UserManager
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.se.module.seauth.auth0.configurations.SEOktaConfiguration
import com.se.module.seauth.auth0.services.SEApigeeService
import com.se.module.seauth.auth0.services.SEOktaService
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.exceptions.SELoginRequiredException
import com.se.module.seauth.core.exceptions.SELogoutRequiredException
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.seauth.core.services.IdentityMode
import com.se.module.seauth.core.services.IdentityType
import com.se.module.seauth.core.services.ProfileSection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthenticationManager(private val appContext: Context, val userManager: UserManager) {

    init {
        // Clear the legacy language lock flag before the auth module is set up.
        removeLegacyBooleanLockFlag("settings_preferences", "selanguage")
        // Kotlin runs this block before the property initializers declared below it, so moving
        // declarations changes what this call can see.
        initAuthModule()
    }


    /**
     * Reads the serialized config from the current environment; the pre-API-33 branch casts with
     * as?, so a value of another type yields null rather than throwing.
     */
    private val apigeeConfigNotifications: NotificationsApigeeConfig? =
        (currentEnv as Any).run {
            if (this is Bundle) {
                // The typed getSerializable overload exists only from API 33 (TIRAMISU).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("notifications_apigee_config", NotificationsApigeeConfig::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable("notifications_apigee_config") as? NotificationsApigeeConfig

                }
            } else if (this is Intent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializableExtra(
                        "notifications_apigee_config",
                        NotificationsApigeeConfig::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    getSerializableExtra("notifications_apigee_config") as? NotificationsApigeeConfig
                }
            } else {
                null
            }
        }

    /**
     * Stays null when the environment holds no notifications config, and initAuthModule then
     * creates nothing.
     */
    private val apigeeConfig: ApigeeConfig? =
        apigeeConfigNotifications?.let { config ->
            ApigeeConfig(config.client, config.secret, config.url)
        }

    /**
     * Each read resolves or creates the module and rewrites its country, so changes to the user's
     * country take effect on the next call.
     */
    private val authInstance: SEAuthModule?
        get() {
            val instance = authModuleInstance
            instance?.country = userManager.countryCode.toString().let { cc ->
                if (cc.isEmpty()) {
                    optDeviceCountryCode()
                } else {
                    cc
                }
            }
            return instance
        }

    /**
     * Prefers the SIM country and uses the system locale's country only when the SIM code is
     * empty.
     */
    private fun optDeviceCountryCode() = LocaleUtils.simCountryCode.ifEmpty {
        LocaleUtils.systemLocale.country
    }.toString()

    /**
     * Re-evaluated on every access, so switching the stored environment affects the next module
     * creation or credentials read.
     */
    private val currentEnv: Bundle
        get() = (
                Environments.configurations[PreferenceHelpers.getSelectedEnv(appContext)])

    // Removes the legacy "*_wlock" flag; a value that fails the boolean read is left in place.
    private fun removeLegacyBooleanLockFlag(prefsName: String, baseKey: String) {
        val prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val lockKey = "${baseKey}_wlock"
        if (prefs.contains(lockKey)) {
            try {
                // The value is read only to check its type; a non-boolean entry throws here and is
                // kept.
                prefs.getBoolean(lockKey, false)
                prefs.edit().remove(lockKey).apply()
            } catch (_: Exception) {
            }
        }
    }

    private val authModuleInstance: SEAuthModule?
        get() {
            // Reuses the existing singleton; only when none exists does it try to create one.
            return SEAuthModule.getInstance() ?: initAuthModule()
        }

    /**
     * Builds the Okta auth service and the Apigee token service, registers them through
     * createInstance and activates the result; returns null without side effects when apigeeConfig
     * is null.
     */
    fun initAuthModule(): SEAuthModule? {
        val instance = apigeeConfig?.let { config ->

            val authService =
                SEOktaService(appContext, clientCredentials)

            val tokenService =
                SEApigeeService(appContext, config)

            val seAuthModule =
                SEAuthModule.createInstance(appContext, authService, tokenService)
            seAuthModule.activate()
            seAuthModule
        }
        return instance
    }

    fun resetAuthenticatorModule() {
        // The old instance is destroyed first, so createInstance registers a fresh module with
        // credentials reread from the current environment.
        SEAuthModule.getInstance()?.destroy()
        initAuthModule()
    }

    /**
     * Missing string keys become empty strings, a missing env_id reads as 0 from the Bundle, and
     * redirect_uri is passed through even when null.
     */
    private val clientCredentials: SEOktaConfiguration
        get() = SEOktaConfiguration(
            currentEnv.getString("client_id") ?: "",
            currentEnv.getString("seapp-android-torvatro") ?: "",
            currentEnv.getString("okta_domain") ?: "",
            currentEnv.getString("okta_scheme") ?: "",
            currentEnv.getInt("env_id"),
            currentEnv.getString("redirect_uri")
        )

    fun login(activity: BaseActivity, fromLogin: Boolean = false, callback: ((Result<Unit>) -> Unit)) {
        // Returning early never calls the callback, so callers must not depend on always getting a
        // result.
        if (authInstance == null) return
        // fromLogin selects the login screen; otherwise the web registration page opens, and both
        // results get the same login-required check.
        if (fromLogin) {
            SEAuth.login(activity as AppCompatActivity) {
                checkSELoginRequiredException(activity, it) {
                    callback(it)
                }
            }
        } else {
            SEAuth.openWebRegistration(activity as AppCompatActivity) {
                checkSELoginRequiredException(activity, it) {
                    callback(it)
                }
            }
        }

    }

    fun logout(activity: BaseActivity, callback: ((Result<Unit>) -> Unit)) {
        if (authInstance == null) return
        // The logout result goes straight to the caller with no exception checks.
        SEAuth.logout(activity as AppCompatActivity, callback)
    }

    fun getToken(context: BaseActivity, callback: ((Result<SEAuthStateToken>) -> Unit)) {
        if (authInstance == null) return
        // A logout-required failure ends in an activity logout and the callback is not called.
        SEAuth.getToken(context) { seAuthStateToken ->
            checkSELogoutRequiredException(context, seAuthStateToken) {
                // A success carries a token whenever the module answers with one.
                @Suppress("UNCHECKED_CAST")
                callback(seAuthStateToken as Result<SEAuthStateToken>)
            }
        }
    }

    fun forceRefreshToken(activity: BaseActivity, callback: ((Result<SEAuthStateToken>) -> Unit)) {
        if (authInstance == null) return
        SEAuth.forceRefreshToken(activity) { seAuthStateToken ->
            checkSELogoutRequiredException(activity, seAuthStateToken) {
                callback(seAuthStateToken)
            }
        }
    }

    fun showProfile(activity: BaseActivity, callback: ((Result<Unit>) -> Unit)) {
        if (authInstance == null) return
        SEAuth.showProfile(activity, callback)
    }

    /* Display web profile sections */
    fun openWebProfilePage(activity: BaseActivity, callback: (Result<Boolean>) -> Unit) {
        if (authInstance == null) return
        SEAuth.openWebProfilePage(activity) {
            checkSELoginRequiredException(activity, it) {
                callback(it)
            }
        }
    }

    fun showProgressiveProfile(
        activity: BaseActivity,
        sections: List<ProfileSection>,
        callback: ((Result<Unit>) -> Unit)
    ) {
        if (authInstance == null) return
        SEAuth.showProgressiveProfile(activity, sections, callback)
    }


    fun refreshUserPersistentData(context: Context, callback: ((Result<Unit>) -> Unit)) {
        if (authInstance == null) return
        SEAuth.refreshPersistentData(context, callback)
    }

    /**
     * On SELoginRequiredException it waits AUTH_STATE_INVALID_DELAY in the activity's
     * lifecycleScope, so the redirect is dropped if that lifecycle ends first, then starts login
     * tagged GUEST_TO_LOGIN.
     */
    private fun checkSELoginRequiredException(
        activity: BaseActivity, result: Result<*>,
        callback: () -> Unit
    ) {
        if (result.exceptionOrNull() is SELoginRequiredException)
            activity.lifecycleScope.launch {
                delay(AUTH_STATE_INVALID_DELAY)
                activity.startLoginActivity(AppsFlyerEvent.GUEST_TO_LOGIN)
            }
        else callback()
    }

    private fun checkSELogoutRequiredException(
        activity: BaseActivity, result: Result<*>,
        callback: () -> Unit
    ) {
        if (result.exceptionOrNull() is SELogoutRequiredException)
            doLogout(activity)
        else callback()
    }

    private fun doLogout(activity: BaseActivity) {
        // Delegates to the activity's own logout, passing true.
        activity.logout(true)
    }

    fun checkIsEmailNeeded(
        tile: HomeTile?,
        activity: BaseActivity,
        onSuccess: () -> Unit,
        onSetEmailResult: (Result<Boolean>) -> Unit
    ) {
        // The identity flow runs only when no email is cached and either there is no tile or the
        // tile requires email for a user who is not a TorvaTro electrician app user.
        if (isEmailEmptyInCache(activity) &&
            ((tile == null) || (tile.requiresEmail == true && !userManager.isTorvaTroElectricianAppUser))
        ) {
            // Example: cached email "null" and tile null, so the add-email flow opens instead of
            // onSuccess.
            showIdentityManager(activity, onSetEmailResult)
        } else {
            onSuccess()
        }
    }

    fun isEmailEmptyInCache(activity: BaseActivity): Boolean {
        PreferenceHelpers.getEmailFromCache(activity).run {
            // Treats null, an empty string and the literal text "null" all as no cached email.
            return this == null || this.isEmpty() || this == "null"
        }
    }

    private fun showIdentityManager(
        activity: BaseActivity,
        callbackHasEmail: (Result<Boolean>) -> Unit
    ) {
        if (authInstance == null) return
        // Opens the add-email web flow; a success of true means the user logged out, while false
        // is reported to the caller as success(true).
        SEAuth.openWebManageIdentity(activity, IdentityType.EMAIL, IdentityMode.ADD) {
            checkSELoginRequiredException(activity, it) {
                it.onSuccess { isUserLogout ->
                    if (isUserLogout) doLogout(activity)
                    else callbackHasEmail(Result.success(true))
                }
                // Success and failure are exclusive, so callbackHasEmail runs at most once;
                // login-required failures never reach here.
                it.exceptionOrNull()?.let {
                    callbackHasEmail(Result.failure(it))
                }
            }
        }
    }


    companion object {
        /**
         * Milliseconds to wait before redirecting to login.
         */
        private const val AUTH_STATE_INVALID_DELAY: Long = 1000
    }

}
