/*
 * Drives sign-in for the module through the Auth0 Android SDK: browser login, registration, MFA
 * and logout. Tokens come back through SDK callbacks, are kept in a SecureCredentialsManager, and
 * are mirrored into ProfileStorage preferences. Suspending follow-up work runs on a private IO
 * coroutine scope, and its outcome or exception is turned into a Result for the caller. Profile,
 * account-deletion, identity-management and session-transfer flows open a CustomTabActivity or
 * ProfileActivity. The result of a web page comes back later through the shared
 * webRedirectCallback field, and only one such callback is held at a time.
 */
package com.se.module.seauth.auth0.services

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.se.module.seauth.auth0.activities.CustomTabActivity
import com.se.module.seauth.auth0.activities.ProfileActivity
import com.se.module.seauth.auth0.configurations.SEOktaConfiguration
import com.se.module.seauth.auth0.exceptions.EmptyProfileSectionListException
import com.se.module.seauth.auth0.helpers.IdentityHelper
import com.se.module.seauth.auth0.model.apimodels.UserPutIdentityApiModel
import com.se.module.seauth.auth0.profile.ProfileEntryPoint
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.exceptions.SELoginRequiredException
import com.se.module.seauth.core.exceptions.SELogoutRequiredException
import com.se.module.seauth.core.helpers.AnalyticsHelper
import com.se.module.seauth.core.helpers.SEAuthBusHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.seauth.core.profile.ProfileStorage
import com.se.module.seauth.core.receiver.SEAuthResultReceiver
import com.se.module.seauth.core.services.IdentityMode
import com.se.module.seauth.core.services.IdentityType
import com.se.module.seauth.core.services.ProfileSection
import com.se.module.seauth.core.services.SEAuthService
import com.se.module.seauth.core.utils.DurationUtils
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SEOktaService internal constructor(context: Context, internal val config: SEOktaConfiguration)
    : SEAuthService {

    /**
     * Copied once from the configuration at construction, so later changes to config.environment
     * are not seen here.
     */
    override val environment: Int = config.environment

    /**
     * A SupervisorJob keeps one failed launch from cancelling the others. Because the scope uses
     * Dispatchers.IO, callbacks invoked from it run off the main thread. The scope is created on
     * first use.
     */
    private val serviceScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    init {
        SEAuthLog.debug("Creating account with client=${config.clientId}, domain=${config.domain}, " +
                "scheme=${config.scheme}")
    }

    /**
     * Every WebAuthProvider flow in this class uses this account, and the apiClient below is built
     * from it. This lets the credentials manager renew tokens against the same client and domain.
     */
    internal val account = Auth0(config.clientId, config.domain)

    private val apiClient = AuthenticationAPIClient(account)

    /**
     * Credentials are persisted through SharedPreferencesStorage. getToken and forceRefreshToken
     * read them back, and they can be renewed through apiClient.
     */
    private val credentialsManager = SecureCredentialsManager(context, apiClient,
            SharedPreferencesStorage(context))

    /**
     * Holds the pending result handler for a page opened in CustomTabActivity. It is internal so a
     * redirect handler outside this class can complete it. Only one handler is held; opening
     * another page replaces the earlier one, and that earlier callback is never reached through
     * this field.
     */
    internal var webRedirectCallback: ((Result<Boolean>) -> Unit)? = null

    /**
     * Uses the same browser flow as login, with two differences: it adds screen_hint=signup, and
     * it passes isFromRegistration=true so analytics logs a registration instead of a login.
     */
    override fun openWebRegistration(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit) {
        // The start time is taken before the browser opens, so the logged duration includes the
        // time the user spends on the web pages.
        val durationStart = DurationUtils(System.currentTimeMillis())
        AnalyticsHelper.screenView(activity, AnalyticsHelper.ScreenName.Registration)

        WebAuthProvider.login(account)
                .withScheme(config.scheme)
                .withScope(config.scopes)
                .withAudience(config.audience)
                .withParameters(mapOf(
                        COOKIE_CONSENT_PARAM_NAME to COOKIE_CONSENT_VALUE_DISABLE_COOKIE,
                        SCREEN_HINT_PARAM_NAME to SCREEN_HINT_VALUE_SIGNUP,
                        COUNTRY_CODE_PARAM_NAME to SEAuthModule.instance?.country,
                        UI_LOCALES_PARAM_NAME to SEAuthModule.instance?.language
                ))
        .apply { config.customRedirectUri?.let { withRedirectUri(it) }  }
        .start(activity, object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                // loginSuccess can throw, for example when there is no federatedId.
                // launchOnServiceScope turns that exception into Result.failure for the caller.
                launchOnServiceScope(callback) {
                    loginSuccess(result, durationStart, true, activity)
                }
            }

            override fun onFailure(error: AuthenticationException) {
                // An access_denied code becomes SELoginRequiredException; any other code becomes
                // SEAuthException, as getLoginErrorResult maps it.
                callback(getLoginErrorResult(error))
            }
        })
    }

    override fun login(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit) {
        val durationStart = DurationUtils(System.currentTimeMillis())
        AnalyticsHelper.logLoginLaunched()
        AnalyticsHelper.screenView(activity, AnalyticsHelper.ScreenName.LoginBrowser)

        WebAuthProvider.login(account)
                .withScheme(config.scheme)
                .withScope(config.scopes)
                .withAudience(config.audience)
                .withParameters(mapOf(
                        COOKIE_CONSENT_PARAM_NAME to COOKIE_CONSENT_VALUE_DISABLE_COOKIE,
                        COUNTRY_CODE_PARAM_NAME to SEAuthModule.instance?.country,
                        UI_LOCALES_PARAM_NAME to SEAuthModule.instance?.language
                ))
        .apply { config.customRedirectUri?.let { withRedirectUri(it) }  }
        .start(activity, object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                launchOnServiceScope(callback) {
                    loginSuccess(result, durationStart, false, activity)
                }
            }

            override fun onFailure(error: AuthenticationException) {
                callback(getLoginErrorResult(error))
            }
        })
    }

    override fun logout(activity: AppCompatActivity, callback: (Result<Unit>) -> Unit) {
        val durationStart = DurationUtils(System.currentTimeMillis())

        // When a custom redirect URI is configured, it is also used as the returnTo URL after
        // logout.
        WebAuthProvider.logout(account)
                .withScheme(config.scheme)
        .apply { config.customRedirectUri?.let { withReturnToUrl(it) }  }
        .start(activity, object : Callback<Void?, AuthenticationException> {
            override fun onSuccess(result: Void?) {
                // Local data is cleared only after the browser logout succeeds. If the browser
                // logout fails, the stored credentials and profile stay in place.
                logoutSuccess(activity, durationStart, callback)
            }

            override fun onFailure(error: AuthenticationException) {
                callback(Result.failure(SEAuthException(error.getDescription(), error)))
            }
        })
    }

    /**
     * A missing or unusable credential usually yields success(null) rather than an error. For
     * example, with nothing stored, the manager fails with a cause that is not an
     * AuthenticationException, so getTokenError returns null. Only an invalid_grant response
     * becomes SELogoutRequiredException.
     */
    override fun getToken(context: Context, callback: (Result<SEAuthStateToken?>) -> Unit) {
        credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
                callback(getTokenSuccess(result, context))
            }

            override fun onFailure(error: CredentialsManagerException) {
                callback(getTokenError(error))
            }
        })
    }

    override fun forceRefreshToken(context: Context, callback: (Result<SEAuthStateToken>) -> Unit) {
        // Passes the configured scopes, a minimum TTL of 0 and no extra parameters. forceRefresh
        // is true, so the manager renews the tokens even if the stored ones are still valid.
        credentialsManager.getCredentials(config.scopes, 0, mapOf(), true,
                object : Callback<Credentials, CredentialsManagerException> {
                    override fun onSuccess(result: Credentials) {
                        callback(forceRefreshTokenSuccess(result, context))
                    }

                    override fun onFailure(error: CredentialsManagerException) {
                        callback(forceRefreshTokenError(error))
                    }
                })
    }

    override fun showProfile(activity: Activity, callback: (Result<Unit>) -> Unit) {
        // The receiver relays the result from ProfileActivity to the caller once that activity
        // reports back.
        val resultReceiver = SEAuthResultReceiver { result -> callback(result) }
        // The standard profile always shows every ProfileSection entry. Only the progressive
        // profile accepts a subset.
        activity.startActivity(ProfileActivity.createIntent(activity, ProfileEntryPoint.USER_PROFILE,
                    ArrayList(ProfileSection.entries), resultReceiver))
    }

    override fun showProgressiveProfile(activity: Activity, sections: List<ProfileSection>,
                                        callback: (Result<Unit>) -> Unit) {
        // An empty section list fails at once and starts no activity.
        if (sections.isEmpty()) {
            callback(Result.failure(EmptyProfileSectionListException()))
            return
        }
        val resultReceiver = SEAuthResultReceiver { result -> callback(result) }
        activity.startActivity(ProfileActivity.createIntent(activity, ProfileEntryPoint.PROGRESSIVE_PROFILE,
                ArrayList(sections), resultReceiver))
    }

    override fun openWebProfilePage(activity: Activity, callback: (Result<Boolean>) -> Unit) {
        val webProfileUrl = config.buildWebProfileUrl()
        // Receives the result once the user is redirected back from the web page
        webRedirectCallback = { result ->
            webRedirectCallback = null
            callback(result)
        }

        activity.startActivity(CustomTabActivity.createStartIntent(activity, webProfileUrl))
    }

    override fun openDeleteAccountPage(activity: Activity, callback: (Result<Boolean>) -> Unit) {
        AnalyticsHelper.screenView(activity, AnalyticsHelper.ScreenName.DeleteAccount)

        val webDeleteAccountUrl = config.buildDeleteAccountUrl()
        // Receives the result once the user is redirected back from the web page
        webRedirectCallback = { result ->
            webRedirectCallback = null
            callback(result)
        }

        activity.startActivity(CustomTabActivity.createStartIntent(activity, webDeleteAccountUrl))
    }

    override fun openMFAPage(activity: Activity, callback: (Result<Unit>) -> Unit) {

        AnalyticsHelper.screenView(activity, AnalyticsHelper.ScreenName.MFA)
        // The check only looks at a locally stored access token, with no request to the server. If
        // the token is absent or empty, the MFA page is never opened.
        val isLoggedIn = isLoggedIn(
            activity
        )

        if(!isLoggedIn){
            callback(Result.failure(SELoginRequiredException()))
            return
        }

        WebAuthProvider.login(account)
            .withScheme(config.scheme)
            .withScope(config.scopes)
            .withAudience(config.MFAAudience + "userinfo")
            .withParameters(
                mapOf(
                    COOKIE_CONSENT_PARAM_NAME to COOKIE_CONSENT_VALUE_DISABLE_COOKIE,
                    COUNTRY_CODE_PARAM_NAME to SEAuthModule.instance?.country,
                    ACR_VALUES_PARAM_NAME to MULTI_FACTOR_AUTH_POLICY_URL,
                    UI_LOCALES_PARAM_NAME to SEAuthModule.instance?.language
                )
            )
            .apply { config.customRedirectUri?.let { withRedirectUri(it) }  }
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    // The caller only ever receives success(Unit) or an exception. The token
                    // Result returned by getTokenSuccess is the block's last value, but it is
                    // discarded because the block returns Unit.
                    launchOnServiceScope(callback) {
                        // The new MFA-level credentials replace the stored ones before they are
                        // mirrored into the preferences.
                        credentialsManager.saveCredentials(result)
                        getTokenSuccess(result, activity)
                    }
                }

                override fun onFailure(error: AuthenticationException) {
                    callback(getLoginErrorResult(error))
                }
            })

    }

    private fun isLoggedIn(activity: Activity): Boolean{
        // Reads the accessToken key from the ciam_userprofile_preferences store, with "" as the
        // default. A missing key and an empty value both count as logged out.
        val accessToken = SEPersistentData.getString(
            activity,
            "ciam_userprofile_preferences",
            "accessToken",
            ""
        )
        return !accessToken.isNullOrEmpty()
    }

    override fun openWebManageIdentity(activity: Activity,
                                       type: IdentityType,
                                       mode: IdentityMode,
                                       callback: (Result<Boolean>) -> Unit) {

        AnalyticsHelper.screenView(activity, AnalyticsHelper.ScreenName.IdentityManagement)

        val manageIdentityUrl = config.buildManageIdentityUrl(type, mode)
        // Receives the result once the user is redirected back from the web page
        webRedirectCallback = { result ->
            webRedirectCallback = null
            callback(result)
        }

        activity.startActivity(CustomTabActivity.createStartIntent(activity, manageIdentityUrl))
    }

    override fun refreshPersistentData(context: Context, callback: (Result<Unit>) -> Unit) {
        // A forced refresh comes first, so the identity data below is fetched with freshly issued
        // tokens. A refresh failure is passed through unchanged.
        forceRefreshToken(context) { result ->
            result.onSuccess { token ->
                launchOnServiceScope(callback) {
                    // Parses custom attributes from the refreshed ID token. The identity refresh
                    // cannot run without a non-empty federatedId, so a missing one becomes a
                    // failure through launchOnServiceScope.
                    val customAttributesMap =
                        ProfileStorage.storeCustomAttrsIntoAuthPreferences(context, token.idToken)
                    val federatedId = customAttributesMap["federatedId"] as? String
                    if (federatedId.isNullOrEmpty()) {
                        throw SEAuthException("Federated ID is null or empty")
                    }
                    IdentityHelper.refreshUserIdentityAndAILs(context, federatedId, token)
                }
            }.onFailure {
                callback(Result.failure(it))
            }
        }
    }

    override fun saveUserData(context: Context,
                              userData: Map<String, Any?>,
                              callback: (Result<Unit>) -> Unit) {
        // The client ID is added to the model built from the caller's map before it is sent.
        val userApiModel = UserPutIdentityApiModel.fromMap(userData, config.clientId)
        SEAuthLog.debug("setUserData: $userApiModel")

        serviceScope.launch {
            // runCatching captures any exception from saveIdentity, and map { } drops its value so
            // the caller only sees Unit.
            callback(runCatching {
                IdentityHelper.saveIdentity(context, userApiModel)
            }.map { })
        }
    }

    override fun sessionTransfer(activity: Activity,
                                 url: String,
                                 targetClientId: String?,
                                 appOrigin: String?,
                                 callback: (Result<Boolean>) -> Unit) {
        // Session transfer needs the current access token. A null token, meaning nothing usable is
        // stored, becomes SELoginRequiredException instead of opening the page.
        getToken(activity) { result ->
            result.fold(
                onSuccess = { token ->
                    if (token == null) {
                        callback(Result.failure(SELoginRequiredException()))
                    } else {
                        // The caller's callback is stored directly, not wrapped like in the other
                        // web flows, so it stays in the field until another flow replaces it.
                        webRedirectCallback = callback
                        activity.startActivity(CustomTabActivity.createStartIntent(activity,
                                config.buildSessionTransferUrl(url, targetClientId, appOrigin, token.accessToken)))
                    }
                },
                onFailure = { callback(Result.failure(it)) }
            )
        }
    }

    /**
     * The order matters. Old profile data is removed before the new credentials and tokens are
     * written, and the completion event and analytics come only after the identity refresh
     * succeeds. If federatedId is missing, the exception escapes after the credentials and tokens
     * have already been saved.
     */
    internal suspend fun loginSuccess(oktaResult: Credentials,
                                      durationStart: DurationUtils,
                                      isFromRegistration: Boolean,
                                      context: Context) {
            ProfileStorage.removeProfileData(context)
            credentialsManager.saveCredentials(oktaResult)

            val tokenStateToken = SEAuthStateToken(oktaResult.accessToken,
                    oktaResult.idToken,
                    oktaResult.refreshToken)

            ProfileStorage.storeTokenIntoAuthPreferences(
                context,
                tokenStateToken
            )
            val customAttributesMap =
                ProfileStorage
                    .storeCustomAttrsIntoAuthPreferences(
                        context,
                        tokenStateToken.idToken
                    )
            // The attribute is read as a String. A value of another type counts as missing, just
            // like null or "".
            val federatedId = customAttributesMap["federatedId"] as? String
            if (federatedId.isNullOrEmpty()) {
                SEAuthLog.error("Federated ID is null or empty. Custom attributes: " +
                        "$customAttributesMap")
                throw SEAuthException("Federated ID is null or empty")
            }

            IdentityHelper.refreshUserIdentityAndAILs(context, federatedId, tokenStateToken)

            SEAuthBusHelper.generateLoginCompletedEvent()
            val duration = durationStart.calculateDuration()
            // The user group is read after the identity refresh. A null result falls back to "" in
            // the analytics calls below.
            val userGroup =
                SEPersistentData.getString(
                    context, "ciam_userprofile_preferences", "userGroup", ""
                )
            if(isFromRegistration){
                AnalyticsHelper.logRegistrationCompleted(
                    duration,
                    userGroup ?: ""
                )
            }
            else{
                AnalyticsHelper.logLoginCompleted(
                    duration,
                    userGroup ?: ""
                )
            }

    }

    internal fun logoutSuccess(context: Context,
                               durationStart: DurationUtils,
                               callback: (Result<Unit>) -> Unit) {
        // The completion event and the caller's success are sent only after local storage is
        // cleared. The duration is logged after the callback returns.
        clearStorageAndCredentials(context)
        SEAuthBusHelper.generateLogoutCompletedEvent()
        callback(Result.success(Unit))
        val duration = durationStart.calculateDuration()
        AnalyticsHelper.logLogout(duration)
    }

    internal fun getTokenSuccess(oktaResult: Credentials,
                                 context: Context): Result<SEAuthStateToken?> {
        // An empty access token is not an error here: it yields success(null), the same "no token"
        // signal that getTokenError gives.
        if (oktaResult.accessToken.isNotEmpty()) {
            val tokenStateToken = SEAuthStateToken(oktaResult.accessToken, oktaResult.idToken,
                    oktaResult.refreshToken)
            ProfileStorage.storeTokenIntoAuthPreferences(
                context,
                tokenStateToken
            )
            ProfileStorage.storeCustomAttrsIntoAuthPreferences(
                context,
                tokenStateToken.idToken
            )
            return Result.success(tokenStateToken)
        }
        // Nothing is written to the preferences in this case, so values stored earlier are left as
        // they were.
        return Result.success(null)
    }

    internal fun getTokenError(error: CredentialsManagerException): Result<SEAuthStateToken?> {
        return if (isInvalidGrant(error)) {
            Result.failure(SELogoutRequiredException())
        } else {
            Result.success(null)
        }
    }

    /**
     * Unlike getTokenSuccess, an empty access token is reported as a failure here, because
     * forceRefreshToken's result type has no null token.
     */
    internal fun forceRefreshTokenSuccess(oktaResult: Credentials,
                                          context: Context): Result<SEAuthStateToken> {
        if (oktaResult.accessToken.isNotEmpty()) {
            val tokenStateToken = SEAuthStateToken(oktaResult.accessToken, oktaResult.idToken,
                    oktaResult.refreshToken)

            ProfileStorage.storeTokenIntoAuthPreferences(
                context,
                tokenStateToken
            )
            ProfileStorage.storeCustomAttrsIntoAuthPreferences(
                context,
                tokenStateToken.idToken
            )
            return Result.success(tokenStateToken)
        }
        return Result.failure(SEAuthException("User is not authorized"))
    }

    /**
     * The type is generic so the same mapping fits any Result type. Errors other than
     * invalid_grant are passed through as the original CredentialsManagerException.
     */
    internal fun <T> forceRefreshTokenError(error: CredentialsManagerException): Result<T> {
        return if (isInvalidGrant(error)) {
            Result.failure(SELogoutRequiredException())
        } else {
            Result.failure(error)
        }
    }
    /**
     * Clears both stores that login writes: the profile preferences and the secure credentials.
     */
    internal fun clearStorageAndCredentials(context: Context) {
        ProfileStorage.removeProfileData(context)
        credentialsManager.clearCredentials()
    }

    /**
     * Only an AuthenticationException cause can signal invalid_grant. For example, a cause with
     * code "invalid_grant" returns true, while a missing cause returns false.
     */
    internal fun isInvalidGrant(error: CredentialsManagerException): Boolean {
        val cause = error.cause
        return if (cause is AuthenticationException) {
            val aError = cause.getCode() == "invalid_grant"
            AnalyticsHelper.logTokenExpired()
            aError
        } else {
            false
        }
    }

    internal fun getLoginErrorResult(error: AuthenticationException): Result<Unit> {
        // access_denied is mapped to SELoginRequiredException. Every other code keeps its
        // description and the original error as its cause.
        return Result.failure(if (error.getCode() == LOGIN_ACCESS_DENIED) {
            SELoginRequiredException()
        } else {
            SEAuthException(error.getDescription(), error)
        })
    }

    /**
     * Runs a suspending block on serviceScope and always calls the callback once, with
     * success(Unit) or the caught exception. The call happens on an IO thread, not the main
     * thread.
     */
    private fun launchOnServiceScope(callback: (Result<Unit>) -> Unit,
                                     block: suspend () -> Unit): Job {
        return serviceScope.launch {
            callback(runCatching { block() })
        }
    }

    /**
     * These are the names and values of the extra parameters sent to the authorize endpoint by the
     * WebAuthProvider calls above.
     */
    companion object {
        const val ACR_VALUES_PARAM_NAME = "acr_values"
        const val COOKIE_CONSENT_PARAM_NAME = "ext-cookie-consent"
        const val COOKIE_CONSENT_VALUE_DISABLE_COOKIE = "disableCookie"
        const val COUNTRY_CODE_PARAM_NAME = "ext-countrycode"
        /**
         * The error code compared in getLoginErrorResult to tell a denied login apart from other
         * failures.
         */
        const val LOGIN_ACCESS_DENIED = "access_denied"
        const val MULTI_FACTOR_AUTH_POLICY_URL = "http://schemas.openid.net/pape/policies/2007/06/multi-factor"
        const val SCREEN_HINT_PARAM_NAME = "screen_hint"
        const val SCREEN_HINT_VALUE_SIGNUP = "signup"
        const val UI_LOCALES_PARAM_NAME = "ui_locales"
    }
}
