/*
 * Runs one sign-in or sign-out flow in a transparent activity and returns the outcome to the
 * caller through setResult. For login, onCreate reads the client credential and extra parameters
 * from the intent. It then tries SSO if an account exists, or runs autodiscovery, builds an
 * authorization request and launches it in a custom tab. The tab's result comes back through
 * customTabLauncher, which exchanges the code for tokens and stores an account. For logout, the
 * work starts in onResume: tokens are fetched, then revoked, then an optional logout page opens,
 * and a second onResume finishes the flow. The fields saved in onSaveInstanceState let both flows
 * survive activity recreation.
 */
package com.se.module.seidms.activities

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.CookieConsentOption
import com.se.module.seidms.R
import com.se.module.seidms.accountmanager.AuthenticatorHelper
import com.se.module.seidms.accountmanager.SSOClientAuthentication
import com.se.module.seidms.accountmanager.SSOHelper
import com.se.module.seidms.accountmanager.SdkCredentials
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.helpers.AutoDiscoveryHelper
import com.se.module.seidms.helpers.CustomTabHelper
import com.se.module.seidms.helpers.EventDataHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.profile.ProfileStorage
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.CustomTabManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Outcomes go back as the activity result. Success and errors both use RESULT_OK, with a Kotlin
 * Result under the "ARG_AUTH_STATE" extra; user aborts use RESULT_CANCELED with no extra.
 */
internal class ResultManagerActivity : AppCompatActivity() {

    /**
     * Filled only from saved state or inside customTabLauncher. performCustomTabLogin does not
     * store the endpoints it receives, so on the login path this is usually still null when the
     * tab returns.
     */
    var mEndpointsConfiguration: ClientEndpointsConfiguration? = null
    /**
     * Set in onCreate on both the fresh and restored paths; every other method reads it, and
     * onSaveInstanceState reads it too.
     */
    lateinit var mClientCredential: ClientCredential

    /**
     * Becomes true on the first onResume of a logout. The next onResume, after the logout tab or
     * account prompt returns, then finishes instead of starting again.
     */
    private var mLogoutStarted: Boolean = false
    private var isPerformLogout: Boolean = false
    /**
     * Stays -1 when the caller gave no color; the value is passed unchanged to CustomTabHelper.
     */
    private var mCustomTabColor: Int = -1
    /**
     * Only set by showLogoutCustomTab so that onResume can dispose it once the user comes back
     * from the logout page.
     */
    private var mCustomTabManager: CustomTabManager? = null

    /**
     * Observes the Custom Tab result.
     */
    private val customTabLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Both a closed tab and the browser's back action arrive as RESULT_CANCELED and
                // are reported as an aborted flow.
                handleAuthCancelled()
                return@registerForActivityResult
            }
            if (result.data == null) {
                handleAuthCompletedWithError(SEAuthentModuleException("Custom tab result data is null"))
                return@registerForActivityResult
            }

            // AuthorizationResponse and AuthorizationException are both read from the same
            // redirect intent, and normally only one of them is present. Wrapping them in an
            // AuthState keeps the response for the later code exchange.
            val authorizationResponse = AuthorizationResponse.fromIntent(result.data!!)
            val ex = AuthorizationException.fromIntent(result.data)
            val authState = AuthState(authorizationResponse, ex)

            if (ex != null) {
                handleAuthCompletedWithError(
                    SEAuthentModuleException(
                        "Custom tab result authorization error",
                        ex
                    )
                )
                return@registerForActivityResult
            }

            val myEndpoints = mEndpointsConfiguration
            // Endpoints are missing here on the usual login path and after recreation without
            // saved endpoints, so autodiscovery runs again before the exchange.
            if (myEndpoints == null) {
                val clientCredential: ClientCredential = mClientCredential
                val uri = Uri.parse(clientCredential.autodiscoveryUrl)
                AutoDiscoveryHelper.performAutoDiscovery(
                    uri,
                    clientCredential.environment,
                ) { result: Result<ClientEndpointsConfiguration?> ->
                    when {
                        result.isSuccess -> {
                            mEndpointsConfiguration = result.getOrNull()
                            exchangeAuthorizationCode(
                                this,
                                mEndpointsConfiguration!!,
                                mClientCredential,
                                authState
                            )
                        }
                    }
                    // Checked separately from isSuccess, so a failed discovery ends the flow with
                    // an error instead of an exchange.
                    result.exceptionOrNull()?.let {
                        handleAuthCompletedWithError(
                            SEAuthentModuleException(
                                "Custom tab result performAutoDiscovery error",
                                it
                            )
                        )
                    }
                }
            } else {
                exchangeAuthorizationCode(this, myEndpoints, mClientCredential, authState)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate, so the activity shows no UI of its own while the browser
        // or account prompts are in front.
        setTheme(R.style.seidms_Theme_Transparent)
        try {
            // A null bundle means a fresh start, so the settings come from the launching intent.
            // Otherwise they come from the state saved before recreation, and the flow does not
            // restart.
            if (savedInstanceState == null) {
                mCustomTabColor = intent.getIntExtra(EXTRA_CUSTOM_TAB_COLOR, -1)
                val performLogin = intent.getBooleanExtra(EXTRA_PERFORM_LOGIN, false)
                isPerformLogout = intent.getBooleanExtra(EXTRA_PERFORM_LOGOUT, false)

                val additionalParamsString = intent.getStringExtra(EXTRA_ADDITIONAL_PARAMETERS)
                val additionalParams = deserializeAdditionalParams(additionalParamsString)

                // A missing credential extra falls back to an empty JSON object. What
                // jsonDeserialize makes of that is decided by ClientCredential.
                val clientCredentialJsonString: String = intent.getStringExtra(EXTRA_CLIENT_CREDENTIAL) ?: "{}"
                mClientCredential = ClientCredential.jsonDeserialize(clientCredentialJsonString)

                when {
                    performLogin -> {
                        // Login starts at once; the return skips the logout branch even if both
                        // flags were set.
                        performLogin(additionalParams)
                        return
                    }
                    isPerformLogout -> {
                        // Logout only arms the flag here; performLogout is started by onResume,
                        // which always follows onCreate.
                        mLogoutStarted = false
                    }
                }
            } else {
                savedInstanceState.let {
                    if (it.containsKey(EXTRA_CLIENT_ENDPOINTS)) {
                        // Saved state always contains the credential, but endpoints only if they
                        // were known at save time, hence the containsKey check.
                        val endpointsJson = it.getString(EXTRA_CLIENT_ENDPOINTS)!!
                        mEndpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(endpointsJson)
                    }
                    val credentialJson = it.getString(EXTRA_CLIENT_CREDENTIAL)!!
                    mClientCredential = ClientCredential.jsonDeserialize(credentialJson)
                    mCustomTabColor = it.getInt(EXTRA_CUSTOM_TAB_COLOR)
                    isPerformLogout = it.getBoolean(EXTRA_PERFORM_LOGOUT)
                    mLogoutStarted = it.getBoolean(EXTRA_LOGOUT_STARTED)
                }
            }
        } catch (e: Exception) {
            // Any failure while reading extras or saved state ends the activity with an error
            // result instead of leaving it open with nothing to do.
            handleAuthCompletedWithError(SEAuthentModuleException("Error during ResultManagerActivity onCreate", e))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            // Endpoints are optional, so nothing is written when they are unknown and onCreate's
            // containsKey check then skips them.
            mEndpointsConfiguration?.let {
                putString(EXTRA_CLIENT_ENDPOINTS, it.jsonSerialize().toString())
            }
            putString(EXTRA_CLIENT_CREDENTIAL, mClientCredential.jsonSerialize().toString())
            putInt(EXTRA_CUSTOM_TAB_COLOR, mCustomTabColor)
            putBoolean(EXTRA_PERFORM_LOGOUT, isPerformLogout)
            putBoolean(EXTRA_LOGOUT_STARTED, mLogoutStarted)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces what getIntent returns. Extras are read only in onCreate, so a new intent does
        // not restart or change a running flow.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Login never enters this branch; its progress is driven by callbacks and the custom tab
        // launcher.
        if (isPerformLogout) {
            SEIDMSLog.debug("[ResultManagerActivity] onResume mLogoutStarted=$mLogoutStarted")
            when {
                !mLogoutStarted -> {
                    mLogoutStarted = true
                    performLogout()
                }
                else -> {
                    if (mCustomTabManager != null) {
                        mCustomTabManager?.dispose()
                    }
                    // Reached on the resume after the logout page or account prompt; whatever the
                    // user did there, logout is reported as completed.
                    handleLogoutCompleted()
                }
            }
        }
    }

    //region Custom tabs intent
    private fun deserializeAdditionalParams(extraParamsString: String?): MutableMap<String, String> {
        // Turns the JSON string built by createLoginIntent back into a map. Null becomes an empty
        // map, and entries with empty string values are dropped: {"a":"x","b":""} gives {a=x}.
        val extraParams = mutableMapOf<String, String>()
        val jObject = JSONObject(extraParamsString ?: "{}")
        jObject.keys().forEach {
            val value = jObject.getString(it)
            if (value.isNotEmpty()) {
                extraParams[it] = value
            }
        }
        return extraParams
    }

    //endregion

    //region Logout
    private fun performLogout() {
        // Without a stored account there is nothing to revoke, so logout succeeds at once.
        val account = AuthenticatorHelper.getAccount(this)
        if (account == null) {
            handleLogoutCompleted()
            return
        }

        // First call, with the token bundle, fetches the stored data including the saved
        // endpoints. The callback runs on the main thread through the Handler, so it may finish
        // the activity.
        AccountManager.get(this).getAuthToken(
            account,
            mClientCredential.clientId,
            AuthenticatorHelper.getTokenBundle(this),
            this,
            { amf: AccountManagerFuture<Bundle> ->
                try {
                    val result = amf.result

                    // Starts true so that when the result has no saved endpoints, onTokensRevoked
                    // completes logout without a logout page. That also keeps it away from the
                    // null endpoints.
                    var isChina = true
                    var endpointsConfiguration: ClientEndpointsConfiguration? = null
                    result.getString("KEY_CLIENT_ENDPOINTS")?.let { jsonString ->
                        endpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(jsonString)
                        isChina = endpointsConfiguration?.isChina == true
                    }
                    revokeTokensAndRemoveAccount(account) { callbackAmf: AccountManagerFuture<Bundle> ->
                        onTokensRevoked(isChina, endpointsConfiguration, callbackAmf)
                    }
                } catch (e: OperationCanceledException) {
                    // Raised when the user dismisses the account access prompt; the caller sees
                    // RESULT_CANCELED.
                    handleLogoutCancelled()
                } catch (e: Exception) {
                    SEIDMSLog.error("[ResultManagerActivity] Failed to get the necessary information from the AccountManager while logout: $e")
                    // Even when the stored data can't be read, the account is still revoked and
                    // removed, and logout is reported as completed without a logout page.
                    revokeTokensAndRemoveAccount(account) { _: AccountManagerFuture<Bundle> ->
                        handleLogoutCompleted()
                    }
                }
            }, Handler(mainLooper))
    }

    private fun onTokensRevoked(
        isChina: Boolean,
        endpointsConfiguration: ClientEndpointsConfiguration?,
        future: AccountManagerFuture<Bundle>
    ) {
        // With isChina true, logout ends here. Otherwise the browser logout page opens, and the
        // next onResume finishes the flow.
        if (isChina) {
            handleLogoutCompleted()
        } else {
            showLogoutCustomTab(endpointsConfiguration!!)
        }
    }

    private fun revokeTokensAndRemoveAccount(
        account: Account,
        accountManagerCallback: AccountManagerCallback<Bundle>
    ) {
        // Same getAuthToken call as in performLogout, but with the logout bundle. The outcome goes
        // to the given callback on the main thread.
        AccountManager.get(this).getAuthToken(
            account,
            mClientCredential.clientId,
            AuthenticatorHelper.getLogoutBundle(this),
            this,
            accountManagerCallback,
            Handler(mainLooper)
        )
    }

    private fun showLogoutCustomTab(clientEndpointsConfiguration: ClientEndpointsConfiguration) {
        val redirectUrl = mClientCredential.redirectUrl
        val logoutUrl = clientEndpointsConfiguration.getLogoutUrl(redirectUrl, mClientCredential.applicationName)
        mCustomTabManager = CustomTabManager(this)
        // Started with startActivity rather than a result launcher. The return is seen only
        // through onResume with mLogoutStarted already true.
        startActivity(CustomTabHelper.prepareCustomTab(this, Uri.parse(logoutUrl), mCustomTabManager!!, mCustomTabColor))
    }

    private fun handleLogoutCompleted() {
        SEIDMSLog.debug("[ResultManagerActivity] handleLogoutCompleted")
        // Local profile data is cleared before the analytics event and the auth-state event. That
        // event carries a fresh, empty AuthState to signal the signed-out state.
        ProfileStorage.removeProfileData(applicationContext)
        AuthentModule.getInstance()?.apply {
            SEBusAnalytics.logEvent("seidms", "AUTH_LOGOUT", createBundleWithDurationForAnalytics(), this)
            EventDataHelper.generateAuthStateChangedEvent(mutableMapOf(), AuthState())
        }

        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handleLogoutCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    //endregion

    //region Login

    private fun performLogin(additionalParameters: MutableMap<String, String>) {
        val account = AuthenticatorHelper.getAccount(this)
        // An existing account is tried through SSO first. A null token or any SSO failure falls
        // back to the full browser login, so the user is still asked to sign in.
        if (account != null) {
            SEIDMSLog.debug("[ResultManagerActivity] Trying login but an account was found, running SSO instead")
            AuthentModule.getInstance()?.runSSO(this) {
                if(it.isSuccess) {
                    val authStateResult = it.getOrNull()
                    if(authStateResult == null) {
                        SEIDMSLog.error("[ResultManagerActivity] SSO has run but no token returned. Running login")
                        performAutodiscoveryAndContinueLogin(mClientCredential, additionalParameters)
                    }
                    else {
                        handleAuthCompleted(Result.success(authStateResult))
                    }
                }
                it.exceptionOrNull()?.let { e: Throwable ->
                    SEIDMSLog.error("[ResultManagerActivity] SSO failed. Running login. $e")
                    performAutodiscoveryAndContinueLogin(mClientCredential, additionalParameters)
                }
            }
        } else {
            performAutodiscoveryAndContinueLogin(mClientCredential, additionalParameters)
        }
    }

    private fun performAutodiscoveryAndContinueLogin(
        clientCredential: ClientCredential,
        additionalParameters: MutableMap<String, String>?
    ) {
        val autodiscoveryUrl = Uri.parse(clientCredential.autodiscoveryUrl)
        AutoDiscoveryHelper.performAutoDiscovery(
            autodiscoveryUrl,
            clientCredential.environment,
        ) { result: Result<ClientEndpointsConfiguration?> ->
            if (isDestroyed) {
                SEIDMSLog.warn("[ResultManagerActivity] Activity destroyed during autodiscovery")
                handleAuthCompletedWithError(SEAuthentModuleException("ResultManagerActivity destroyed during autodiscovery"))
                return@performAutoDiscovery
            }
            when {
                result.isSuccess -> {
                    performCustomTabLogin(clientCredential, result.getOrNull(), additionalParameters)
                }
            }
            // Reached only on failure; the raw error is wrapped by handleAuthCompletedWithError.
            result.exceptionOrNull()?.let {
                handleAuthCompletedWithError(it)
            }
        }
    }

    private fun performCustomTabLogin(
        clientCredential: ClientCredential,
        endpointsConfiguration: ClientEndpointsConfiguration?,
        additionalParameters: MutableMap<String, String>?
    ) {
        val authRequest = buildLoginRequest(clientCredential, endpointsConfiguration, additionalParameters)
        val authService = AuthorizationService(this@ResultManagerActivity)
        // The tab intent is built on the service's own CustomTabManager so that AppAuth can use
        // its warmed-up session and the chosen toolbar color.
        val customTabManager = authService.customTabManager
        val customTabIntent = CustomTabHelper.buildCustomTabIntent(customTabManager, mCustomTabColor)

        try {
            val authorizationRequestIntent = authService.getAuthorizationRequestIntent(authRequest, customTabIntent)
            if (authorizationRequestIntent != null) {
                SEIDMSLog.verbose("[ResultManagerActivity] custom tabs login: ${customTabIntent.intent.data}")
                // CLEAR_TOP with SINGLE_TOP makes the redirect return to this existing instance
                // instead of stacking a new one.
                authorizationRequestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                customTabLauncher.launch(authorizationRequestIntent)
            }
        } catch (e: ActivityNotFoundException) {
            // Thrown when no browser can handle the authorization intent; it is reported as a
            // distinct no-browser error.
            handleAuthCompletedWithError(SSOServiceException.noBrowserEx("Browser not found", e))
        } finally {
            // Runs on every path, including after a successful launch, because the launched intent
            // no longer needs the service.
            authService.dispose()
        }
    }

    /**
     * Throws a NullPointerException if either the credential or the endpoints is null. Both are
     * required to build the request.
     */
    fun buildLoginRequest(
        clientCredential: ClientCredential?,
        endpointsConfiguration: ClientEndpointsConfiguration?,
        applicationAdditionalParameters: MutableMap<String, String>?
    ): AuthorizationRequest {
        val additionalParameters = applicationAdditionalParameters ?: mutableMapOf()

        val authorizationServiceConfiguration = AuthorizationServiceConfiguration(
            Uri.parse(endpointsConfiguration!!.authorizationEndpoint),
            Uri.parse(endpointsConfiguration.tokenEndpoint)
        )
        val builder: AuthorizationRequest.Builder = AuthorizationRequest.Builder(
            authorizationServiceConfiguration,
            clientCredential!!.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(clientCredential.redirectUrl)
        )
        // prompt=login asks the server to show the sign-in page even when a browser session
        // exists.
        builder.setPrompt("login")
        // A scope is only set for isChina endpoints; other requests are sent without one.
        if (endpointsConfiguration.isChina) {
            builder.setScope("openid profile uid web")
        }

        // Adds app and cookieConsent params.
        additionalParameters["app"] = clientCredential.applicationName
        // Unlike "app", which always overwrites, a caller-supplied cookieConsent is kept. For
        // example, {cookieConsent=X} stays X, and only a missing key gets the DisableCookie value.
        additionalParameters.computeIfAbsent("cookieConsent") { CookieConsentOption.DisableCookie.value }
        builder.setAdditionalParameters(additionalParameters)

        return builder.build()
    }
    //endregion

    //region Exchange code for token
    internal fun exchangeAuthorizationCode(
        context: Context,
        clientEndpointsConfiguration: ClientEndpointsConfiguration,
        clientCredential: ClientCredential,
        authState: AuthState,
    ) {
        // isChina endpoints need a client secret for the exchange; without one the flow ends
        // before any network call.
        if(clientEndpointsConfiguration.isChina) {
            if (clientCredential.clientSecret.isNullOrEmpty()) {
                handleAuthCompletedWithError(
                    SSOServiceException.authEx(
                        "Client Secret must be specified for China",
                        null
                    )
                )
                return
            }
        }

        // Uses the code from the stored AuthorizationResponse. customTabLauncher only gets here
        // when no exception came back, so the response is expected to be present.
        val tokenExchangeRequest = authState.lastAuthorizationResponse!!.createTokenExchangeRequest()
        val request = AuthenticatorHelper.removeScope(tokenExchangeRequest, authState.authorizationServiceConfiguration)
        // The client secret and authentication type from the credential decide how the client
        // proves its identity in the token request.
        val clientAuthentication = SSOClientAuthentication.getClientAuthentication(clientCredential.clientSecret, clientCredential.clientAuthenticationType)
        val authorizationService = AuthorizationService(context)
        authorizationService.performTokenRequest(
            request,
            clientAuthentication,
        ) { tokenResponse: TokenResponse?, authorizationException: AuthorizationException? ->
            handleExchangeAuthorizationCodeResponse(
                tokenResponse,
                authorizationException,
                clientEndpointsConfiguration,
                clientCredential,
                authState,
            )
        }
        authorizationService.dispose()
    }

    /**
     * The response of TokenRequest.
     */
    internal fun handleExchangeAuthorizationCodeResponse(
        tokenResponse: TokenResponse?,
        authorizationException: AuthorizationException?,
        clientEndpointsConfiguration: ClientEndpointsConfiguration,
        clientCredential: ClientCredential,
        authState: AuthState,
    ) {
        // Updating first records either the tokens or the error in authState, which also feeds
        // createNewAccount and the SDK SSO run.
        authState.update(tokenResponse, authorizationException)

        if (authorizationException != null) {
            // The error code takes priority; the description is used only when the code is null.
            val message = authorizationException.error ?: authorizationException.errorDescription
            handleAuthCompletedWithError(SSOServiceException.authEx(message, authorizationException.cause))
            return
        }

        val accessToken = authState.accessToken
        // A response without an error but with no access token is still treated as a failure,
        // because the SDK SSO step below needs that token.
        if (accessToken.isNullOrEmpty()) {
            handleAuthCompletedWithError(SSOServiceException.authEx("authState accessToken is null or empty", null))
            return
        }

        SEIDMSLog.debug("[ResultManagerActivity] create new account for current app")
        // Success is only reported from this callback, once the account exists. Any failure
        // becomes an error result instead.
        AuthenticatorHelper.createNewAccount(
            authState,
            clientEndpointsConfiguration,
            clientCredential,
            this
        ) { it: Result<Unit> ->
            if (it.isSuccess) {
                handleAuthCompleted(authState, clientEndpointsConfiguration)
            }
            it.exceptionOrNull()?.let { e ->
                handleAuthCompletedWithError(e)
            }
        }

        // Starts right after createNewAccount is called, without waiting for its callback. Its
        // outcome is only logged and never changes the activity result.
        runSdkCredentialsSSO(authState, clientEndpointsConfiguration)
    }
    //endregion

    // Running SSO for SDK services.
    private fun runSdkCredentialsSSO(
        firstAppAuthState: AuthState,
        clientEndpointsConfiguration: ClientEndpointsConfiguration
    ) {
        val environment = clientEndpointsConfiguration.environment
        val isChinaType = clientEndpointsConfiguration.isChina

        // Credentials are chosen by the same environment and isChina flag as the app's own
        // endpoints. The app's fresh access token is then used to obtain and save accounts for
        // them.
        val clientCredentials = SdkCredentials.getClientCredentials(environment, isChinaType)
        val xiamAccessToken = firstAppAuthState.accessToken!!
        SSOHelper.runSSOAndSaveAccount(
            this, xiamAccessToken, clientCredentials, clientEndpointsConfiguration
        ) { state: AuthState? ->
            when {
                // A null state is logged as the user denying account access; errors and successes
                // are only logged too.
                state != null -> {
                    if (state.authorizationException != null) {
                        SEIDMSLog.warn("[ResultManagerActivity] SSO for SDK error: ${state.authorizationException}")
                    } else {
                        SEIDMSLog.debug("[ResultManagerActivity] SSO for SDK success")
                    }
                }
                else -> {
                    SEIDMSLog.debug("[ResultManagerActivity] User denied access to the account")
                }
            }
        }
    }

    private fun handleAuthCompleted(
        authState: AuthState,
        clientEndpointsConfiguration: ClientEndpointsConfiguration
    ) {
        // Converts the AppAuth state into the module's token model. A conversion failure stays
        // inside the Result and is sent back as a failure, not thrown.
        val ssoAuthStateToken: Result<SSOAuthStateToken> =
            SSOHelper.authStateToSSOAuthStateResult(
                applicationContext,
                authState,
                clientEndpointsConfiguration
            )
        handleAuthCompleted(ssoAuthStateToken)
    }

    private fun handleAuthCompleted(authResult: Result<Any?>) {
        val intent = Intent()
        // Kotlin's Result is Serializable, so the whole success or failure object travels as a
        // single extra under the key handleAuthCompletedWithError also uses.
        intent.putExtra("ARG_AUTH_STATE", authResult)

        SEIDMSLog.debug("[ResultManagerActivity] AUTH_FLOW_COMPLETE")
        AuthentModule.getInstance()?.let {
            SEBusAnalytics.logEvent("seidms", "AUTH_FLOW_COMPLETE", createBundleWithDurationForAnalytics(), it)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handleAuthCancelled() {
        AuthentModule.getInstance()?.let {
            SEBusAnalytics.logEvent("seidms", "AUTH_FLOW_ABORTED", createBundleWithDurationForAnalytics(), it)
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun handleAuthCompletedWithError(ex: Throwable) {
        SEIDMSLog.error("[ResultManagerActivity] $ex")
        val intent = Intent()
        // The error is normalised through SSOServiceException.fromException. RESULT_OK is used
        // deliberately, so callers must check the Result, not the result code, to tell an error
        // from success.
        val result = Result.failure<Any>(SSOServiceException.fromException(ex))
        intent.putExtra("ARG_AUTH_STATE", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns an empty bundle when the module instance or its duration tracker is absent, so
     * analytics calls never need a null check.
     */
    private fun createBundleWithDurationForAnalytics(): Bundle {
        val bundle = Bundle()
        AuthentModule.getInstance()?.duration?.let { durationUtils ->
            bundle.putLong("duration", durationUtils.calculateDuration())
        }
        return bundle
    }

    companion object {

        private const val TAG = "ResultManagerActivity"

        const val EXTRA_PERFORM_LOGIN = "EXTRA_PERFORM_LOGIN"
        private const val EXTRA_ADDITIONAL_PARAMETERS = "EXTRA_ADDITIONAL_PARAMETERS"
        private const val EXTRA_CLIENT_ENDPOINTS = "EXTRA_CLIENT_ENDPOINTS"
        private const val EXTRA_LOGOUT_STARTED = "EXTRA_LOGOUT_STARTED"
        internal const val EXTRA_CUSTOM_TAB_COLOR = "EXTRA_CUSTOM_TAB_COLOR"

        internal const val EXTRA_PERFORM_LOGOUT = "EXTRA_PERFORM_LOGOUT"

        internal const val EXTRA_CLIENT_CREDENTIAL = "EXTRA_CLIENT_CREDENTIAL"

        /**
         * Builds the intent whose extras onCreate reads on a fresh start; only login intents set
         * EXTRA_PERFORM_LOGIN.
         */
        internal fun createLoginIntent(
            context: Context,
            clientCredential: ClientCredential,
            customTabColor: Int?,
            additionalParameters: Map<String, String>?
        ): Intent {
            val intent = Intent(context, ResultManagerActivity::class.java)

            // When the color is omitted, onCreate falls back to -1.
            if (customTabColor != null) {
                intent.putExtra(EXTRA_CUSTOM_TAB_COLOR, customTabColor)
            }
            intent.putExtra(EXTRA_PERFORM_LOGIN, true)
            intent.putExtra(EXTRA_CLIENT_CREDENTIAL, clientCredential.jsonSerialize().toString())

            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )

            // Parameters travel as one JSON string. If building it fails, the extra is left out
            // and onCreate then reads an empty map.
            additionalParameters?.let {
                try {
                    val additionalParamsJson = JSONObject()
                    additionalParameters.forEach { (key, value) -> additionalParamsJson.put(key, value) }
                    intent.putExtra(EXTRA_ADDITIONAL_PARAMETERS, additionalParamsJson.toString())
                } catch (e: JSONException) {
                    SEIDMSLog.error("[ResultManagerActivity] $e")
                }
            }

            return intent
        }

        /**
         * Only sets EXTRA_PERFORM_LOGOUT, so onCreate arms the logout and onResume drives it. No
         * additional parameters are carried.
         */
        internal fun createLogoutIntent(
            context: Context,
            clientCredential: ClientCredential,
            customTabColor: Int?
        ): Intent {
            val intent = Intent(context, ResultManagerActivity::class.java)

            if (customTabColor != null) {
                intent.putExtra(EXTRA_CUSTOM_TAB_COLOR, customTabColor)
            }
            intent.putExtra(EXTRA_PERFORM_LOGOUT, true)
            intent.putExtra(EXTRA_CLIENT_CREDENTIAL, clientCredential.jsonSerialize().toString())

            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )

            return intent
        }
    }
}
