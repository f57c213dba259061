/*
 * Implements SECIAMService on top of Android's AccountManager. Token, SSO, profile, revoke and
 * session-transfer calls look up the account through AuthenticatorHelper and call
 * AccountManager.getAuthToken with an options bundle. They then turn the returned Bundle's
 * KEY_CLIENT_AUTH_STATE and KEY_CLIENT_ENDPOINTS strings into a Kotlin Result passed to a
 * callback. AccountManager callbacks run on a Handler bound to the main looper, except in
 * revokeToken, where the caller supplies the Handler. Many failure paths clear ProfileStorage's
 * profile data before reporting, and handleAuthenticatorException turns an invalid_grant error
 * into a logout-required exception. setUserData chains an Apigee token, a token refresh and an
 * HTTP PUT on an IO coroutine.
 */
package com.se.module.seidms.services

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler

import androidx.activity.result.ActivityResultLauncher

import com.google.gson.reflect.TypeToken

import com.se.module.seidms.ManageIdentityType
import com.se.module.seidms.accountmanager.AccountTypes
import com.se.module.seidms.accountmanager.AuthenticatorHelper
import com.se.module.seidms.accountmanager.SSOHelper
import com.se.module.seidms.activities.ProfileActivity
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.exception.SELogoutRequiredException
import com.se.module.seidms.exception.SSOServiceException
import com.se.module.seidms.exception.WebViewAlreadyOpened
import com.se.module.seidms.helpers.ApigeeHelper
import com.se.module.seidms.helpers.CustomTabHelper
import com.se.module.seidms.helpers.OkHttpHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.model.apigee.ApigeeConfig
import com.se.module.seidms.profile.ProfileAction
import com.se.module.seidms.profile.ProfileStorage
import com.se.module.seidms.storage.CredentialStorage

import java.io.IOException
import java.io.Reader
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.browser.CustomTabManager

import org.json.JSONException

/**
 * The constructor takes the client credentials and an optional Apigee configuration. Only
 * setUserData and callSetUserApigeeEndpoint read apigeeConfig, and both fail fast when it is null.
 */
class NativeSSO(
    private val context: Context,
    private val clientCredentials: ClientCredential,
    private val apigeeConfig: ApigeeConfig? = null
) : SECIAMService {

    init {
        // Registers the credentials with CredentialStorage as soon as the instance is built, so
        // they are stored before any AccountManager request is made.
        CredentialStorage.setClientCredential(clientCredentials)
    }

    companion object {
        private const val TAG = "NativeSSO"
        /**
         * Option key put into the getAuthToken bundle. It is true only when an Activity is
         * available to show UI, false for background calls.
         */
        const val ALLOW_ACTIVITY_LAUNCH = "ALLOW_ACTIVITY_LAUNCH"
        const val ARG_AUTH_STATE = "ARG_AUTH_STATE"

        fun isPermissionNeeded(context: Context): Boolean {
            // On API 26 (O) and later this always returns false. Below that, permission is needed
            // only when this app is not itself an authenticator and no accounts of its type are
            // visible.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) false
            else {
                val amgr = AccountManager.get(context)
                val packageName = context.resources
                // The account type is resolved from the context's resources, not from the package
                // name string.
                val accountType = AccountTypes.getAccountType(packageName)
                val allManagedAccountsOfType = amgr.getAccountsByType(accountType)
                !isAuthenticatorApplication(context) && allManagedAccountsOfType.isEmpty()
            }
        }

        private fun isAuthenticatorApplication(context: Context): Boolean {
            val accountManager = AccountManager.get(context)
            val ourPackageName = context.packageName
            var found = false
            // Linear scan over all registered authenticators. The loop stops at the first one
            // whose package matches this app's package.
            for (type in accountManager.authenticatorTypes) {
                if (type.packageName == ourPackageName) {
                    found = true
                    break
                }
            }
            return found
        }

        @Throws(SEAuthentModuleException::class, MalformedURLException::class)
        fun getSessionTransferUrl(targetAppName: String, targetLinkUri: String?, accessToken: String, hostUrl: String): String {
            // Validation runs before any URL work, so an empty argument throws
            // SEAuthentModuleException rather than producing a partial URL.
            val errorMessage = checkSessionTransferUrlParameters(targetAppName, accessToken, hostUrl)
            if (errorMessage.isNotEmpty()) {
                throw SEAuthentModuleException(errorMessage)
            }
            var path = "/identity/TransferSession?app=" + Uri.encode(targetAppName)
            if (targetLinkUri != null && targetLinkUri.isNotEmpty()) {
                path += "&target_link_uri=" + Uri.encode(targetLinkUri)
            }
            // Uri.encode also escapes '/', '?', '=' and '&'. For example,
            // "/identity/TransferSession?app=X" becomes "%2Fidentity%2FTransferSession%3Fapp%3DX",
            // so the path travels as a single query value.
            path = Uri.encode(path)
            // Only the protocol and host of hostUrl are kept, so any port, path or query in it is
            // dropped. A malformed hostUrl throws MalformedURLException.
            val url = URL(hostUrl)
            // The access token is appended as the sid value without encoding.
            val sessionTransferUrl = url.protocol + "://" + url.host + "/identity/secur/frontdoor.jsp?sid=" + accessToken + "&retURL=" + path
            return sessionTransferUrl
        }

        private fun checkSessionTransferUrlParameters(targetAppName: String, accessToken: String, hostUrl: String): String {
            var errorMessage = ""
            // The checks run in a fixed order and only the first empty argument is reported. An
            // empty return string means all three arguments are non-empty.
            if (targetAppName.isEmpty()) errorMessage = "Target App name is empty"
            else if (accessToken.isEmpty()) errorMessage = "Access Token is empty"
            else if (hostUrl.isEmpty()) errorMessage = "Host URL is empty"
            return errorMessage
        }
    }

    override fun login(resultLauncher: ActivityResultLauncher<LoginOptions?>, loginOptions: LoginOptions?) {
        // The result is not returned here. It arrives through whatever callback was registered
        // with the launcher, and a null options value is passed through unchanged.
        resultLauncher.launch(loginOptions)
    }

    override fun logout(resultLauncher: ActivityResultLauncher<LogoutOptions?>, logoutOptions: LogoutOptions?) {
        resultLauncher.launch(logoutOptions)
    }

    override fun getToken(activity: Activity?, callback: (result: Result<SSOAuthStateToken?>) -> Unit) {
        val account = AuthenticatorHelper.getAccount(context)
        // With no account there is no token to fetch. Stale profile data is cleared and
        // success(null) signals "not logged in" rather than an error.
        if (account == null) {
            ProfileStorage.removeProfileData(context)
            return callback(Result.success(null))
        }

        val accountManager = AccountManager.get(context)
        val opts = AuthenticatorHelper.getTokenBundle(context)
        opts.putBoolean(ALLOW_ACTIVITY_LAUNCH, activity != null)

        val accountManagerCallback = AccountManagerCallback { future: AccountManagerFuture<Bundle> ->
            try {
                // A failure Result returned by futureToSSOAuthStateResult is passed on as is. Only
                // thrown exceptions are turned into success(null) below.
                callback(futureToSSOAuthStateResult(future))
            } catch (error: Exception) {
                ProfileStorage.removeProfileData(context)
                SEIDMSLog.verbose("[$TAG] Unable to retrieve auth token! ${error.message}")
                return@AccountManagerCallback callback(Result.success(null))
            }
        }
        if (activity == null) {
            // The overload with notifyAuthFailure=false does not post a notification when user
            // interaction is required. The result is delivered on the main thread through the
            // Handler.
            accountManager.getAuthToken(account, clientCredentials.clientId, opts, false, accountManagerCallback, android.os.Handler(context.mainLooper))
        } else {
            accountManager.getAuthToken(
                account,
                clientCredentials.clientId,
                opts,
                activity, accountManagerCallback, android.os.Handler(context.mainLooper)
            )
        }
    }

    override fun refreshToken(activity: Activity?, callback: (result: Result<SSOAuthStateToken?>) -> Unit) {
        // Unlike getToken, a missing account is reported as a USER_NOT_AUTHORIZED failure, not as
        // success(null).
        val account = AuthenticatorHelper.getAccount(context) ?: run {
            ProfileStorage.removeProfileData(context)
            return callback(Result.failure(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED))
        }

        val accountManager = AccountManager.get(context)
        val accountManagerCallback = AccountManagerCallback { future: AccountManagerFuture<Bundle> ->
            try {
                callback(futureToSSOAuthStateResult(future))
            } catch (error: AuthenticatorException) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(handleAuthenticatorException(error)))
            } catch (error: Exception) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(SSOServiceException.fromException(error)))
            }
            Unit
        }
        // A refresh-specific bundle from AuthenticatorHelper is used instead of the plain token
        // bundle. The ALLOW_ACTIVITY_LAUNCH flag is then set to match whether an activity was
        // given.
        val bundle = AuthenticatorHelper.getRefreshTokenBundle(clientCredentials, context)
        if (activity == null) {
            bundle.putBoolean(ALLOW_ACTIVITY_LAUNCH, false)
            accountManager.getAuthToken(account, clientCredentials.clientId, bundle, false, accountManagerCallback, android.os.Handler(context.mainLooper))
        } else {
            bundle.putBoolean(ALLOW_ACTIVITY_LAUNCH, true)
            accountManager.getAuthToken(account, clientCredentials.clientId, bundle, activity, accountManagerCallback, android.os.Handler(context.mainLooper))
        }
    }

    override fun runSSO(activity: Activity, callback: (result: Result<SSOAuthStateToken?>) -> Unit) {
        val account = AuthenticatorHelper.getAccount(context)

        if (account == null) {
            ProfileStorage.removeProfileData(context)
            return callback(Result.success(null))
        }

        val accountManager = AccountManager.get(context)
        val bundle = AuthenticatorHelper.getRunSSOBundle(clientCredentials, context)
        // runSSO always has an Activity, so launching UI is always allowed.
        bundle.putBoolean(ALLOW_ACTIVITY_LAUNCH, true)
        val accountManagerCallback = AccountManagerCallback { future: AccountManagerFuture<Bundle> ->
            try {
                callback(futureToSSOAuthStateResult(future))
            } catch (error: AuthenticatorException) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(handleAuthenticatorException(error)))
            } catch (error: Exception) {
                ProfileStorage.removeProfileData(context)
                SEIDMSLog.verbose("[$TAG] Unable to retrieve auth token! ${error.message}")
                return@AccountManagerCallback callback(Result.success(null))
            }
        }
        accountManager.getAuthToken(account, clientCredentials.clientId, bundle, activity, accountManagerCallback, Handler(context.mainLooper))
    }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    internal fun futureToSSOAuthStateResult(future: AccountManagerFuture<Bundle>): Result<SSOAuthStateToken> {
        // future.result blocks until AccountManager finishes. Inside an AccountManagerCallback the
        // request is already done, and errors are thrown as the exceptions in the @Throws list for
        // the caller to catch.
        val authState = future.result.getString("KEY_CLIENT_AUTH_STATE")
            ?: return Result.failure(SSOServiceException.fromException(SEAuthentModuleException("authStateJson from account manager is null")))
        // A missing auth state or missing endpoints become failure Results rather than exceptions.
        // getToken therefore forwards these failures instead of turning them into success(null).
        val endpoints = future.result.getString("KEY_CLIENT_ENDPOINTS")
            ?: return Result.failure(SSOServiceException.fromException(SEAuthentModuleException("clientEndpoints from account manager is null")))

        val authStateValue = AuthState.jsonDeserialize(authState)
            ?: return Result.failure(SSOServiceException.fromException(SEAuthentModuleException("authState is null")))

        // Building the SSOAuthStateToken from the deserialized AuthState and the raw endpoints
        // JSON is left to SSOHelper.
        val ssoAuthStateResult = SSOHelper.authStateToSSOAuthStateResult(context, authStateValue, endpoints)
        return ssoAuthStateResult
    }

    // There must be only one cb (otherwise it can be called twice). If there are multiple failure paths, the cb should be
    // passed to, for example, the ProfileActivity.createUserProfileIntent
    override fun showUserProfile(activity: Activity, callback: (result: Result<SSOAuthStateToken?>) -> Unit) {
        runProfileAction(activity, ProfileAction.UserProfileAction(clientCredentials.applicationName), callback)
    }

    override fun showUserProfileCompletion(activity: Activity, callback: (result: Result<SSOAuthStateToken?>) -> Unit) {
        runProfileAction(activity, ProfileAction.UserProfileCompletionAction(clientCredentials.applicationName), callback)
    }

    override fun showManageIdentity(activity: Activity, identityType: ManageIdentityType, verifyOnly: Boolean?, cancelLink: Boolean?, callback: (result: Result<SSOAuthStateToken?>) -> Unit) {
        runProfileAction(activity, ProfileAction.ManageIdentityAction(clientCredentials.applicationName, identityType, verifyOnly, cancelLink), callback)
    }

    /**
     * Shared path for the three profile screens; only the ProfileAction differs. The account
     * lookup uses the activity, while the token bundle is built from the service's context.
     */
    internal fun runProfileAction(activity: Activity, profileAction: ProfileAction, callback: (result: Result<SSOAuthStateToken?>) -> Unit) {
        val account = AuthenticatorHelper.getAccount(activity)
        if (account == null) {
            callback(Result.failure(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED))
            return
        }

        // Refuses to start a second ProfileActivity while one reports itself open. Without this
        // check, two screens could each hold a callback for the same request.
        if (ProfileActivity.activityOpened) {
            callback(Result.failure(WebViewAlreadyOpened("A webview is already opened")))
            return
        }

        val bundle = AuthenticatorHelper.getTokenBundle(context)
        // The profile flow needs an activity, so the authenticator may launch UI to obtain a
        // token.
        bundle.putBoolean(ALLOW_ACTIVITY_LAUNCH, true)
        val accountManagerCallback = AccountManagerCallback { future: AccountManagerFuture<Bundle> ->
            try {
                val endpoints = future.result.getString("KEY_CLIENT_ENDPOINTS")
                // Unlike futureToSSOAuthStateResult, an empty endpoints string is rejected here
                // too, not just null.
                if (endpoints.isNullOrEmpty()) {
                    callback(Result.failure(SSOServiceException.fromException(SEAuthentModuleException("clientEndpoints from account manager is null"))))
                    return@AccountManagerCallback
                }
                val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(endpoints)
                // On this success path the callback is not invoked here. It is handed to
                // createUserProfileIntent, so the result is delivered from the profile screen.
                val profileIntent = ProfileActivity.createUserProfileIntent(activity, profileAction, clientCredentials, clientEndpoints, callback)
                activity.startActivity(profileIntent)
            } catch (error: AuthenticatorException) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(handleAuthenticatorException(error)))
            } catch (error: Exception) {
                ProfileStorage.removeProfileData(context)
                callback(Result.failure(SSOServiceException.fromException(error)))
            }
        }

        val accountManager = AccountManager.get(context)
        accountManager.getAuthToken(account, clientCredentials.clientId, bundle, activity, accountManagerCallback, Handler(context.mainLooper))
    }

    override fun setUserData(userData: MutableMap<String, Any?>, callback: (Result<Map<String, Any?>?>) -> Unit) {
        if (apigeeConfig == null) {
            return callback(Result.failure(SEAuthentModuleException("apigeeConfig must not be null for setUser API")))
        }

        // A new IO scope is created for each call and is not kept anywhere, so nothing here can
        // cancel the job once launched.
        val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)
        coroutineScope.launch {
            try {
                val generateApigeeAccessToken = ApigeeHelper.generateApigeeAccessToken(apigeeConfig)
                // Bridges the callback-based refreshToken into the coroutine. The continuation
                // resumes exactly once, because refreshToken calls its callback once on each path.
                val ciamToken = suspendCoroutine<String> { continuation ->
                    refreshToken(null) { ssoAuthStateTokenResult ->
                        val ciamAccessToken = ssoAuthStateTokenResult.getOrNull()?.accessToken

                        // A successful result with a null or empty access token is treated as a
                        // failure. If the Result carries no exception, a generic "refreshToken
                        // failed" exception is used.
                        if (ssoAuthStateTokenResult.isSuccess && !ciamAccessToken.isNullOrEmpty()) {
                            continuation.resume(ciamAccessToken)
                        } else {
                            continuation.resumeWithException(
                                ssoAuthStateTokenResult.exceptionOrNull()
                                    ?: SEAuthentModuleException("refreshToken failed")
                            )
                        }
                    }
                }

                // The callback given to callSetUserApigeeEndpoint may run outside this coroutine,
                // so exceptions thrown inside it are not caught by the surrounding try.
                callSetUserApigeeEndpoint(generateApigeeAccessToken, ciamToken, userData) { result ->
                    if (result.isFailure) {
                        callback(
                            Result.failure(
                                result.exceptionOrNull()
                                    ?: SEAuthentModuleException("cIAM users request failed")
                            )
                        )
                    } else {
                        // After a successful PUT the token is refreshed again. The PUT result is
                        // reported only if that second refresh also succeeds; otherwise the user
                        // data was updated but the call still reports failure.
                        refreshToken(null) { refreshTokenResult ->
                            if (refreshTokenResult.isFailure) {
                                callback(Result.failure(SEAuthentModuleException("cIAM users request was successful but refreshToken failed afterwards")))
                            } else {
                                callback(result)
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                callback(Result.failure(exception))
            }
        }
    }

    internal fun callSetUserApigeeEndpoint(
        apigeeToken: String,
        ciamToken: String,
        userData: MutableMap<String, Any?>,
        callback: (Result<Map<String, Any?>?>) -> Unit
    ) {
        // Checked again because this internal method can be called directly, not only through
        // setUserData.
        if (apigeeConfig == null) {
            return callback(Result.failure(SEAuthentModuleException("apigeeConfig must not be null for setUser API")))
        }

        // The PUT target is fixed relative to the configured Apigee base URL.
        val endpoint = "${apigeeConfig.baseApiUrl}/v1/customer-journey/identity/user/users"

        // add "profileLastUpdateSource": applicationName to userData
        userData["profileLastUpdateSource"] = clientCredentials.applicationName

        // Both tokens go into the headers, so the request carries both the Apigee credential and
        // the CIAM user token.
        val headers = ApigeeHelper.buildApigeeCiamHeaders(apigeeToken, ciamToken)

        OkHttpHelper.put(endpoint, true, headers, payload = OkHttpHelper.mapToRequestBody(userData)) { result ->
            if (result.isSuccess) {
                val response = result.getOrThrow()
                // An anonymous TypeToken subclass keeps the generic Map type so Gson can
                // deserialize into Map<String, Any?>. Map::class.java is only a fallback if no
                // type is obtained.
                val type = object : TypeToken<Map<String, Any?>?>() {}.type

                var userResponse: Map<String, Any?>? = null
                var reader: Reader? = null
                try {
                    reader = response.body?.charStream()
                    if (reader != null) {
                        val gson = OkHttpHelper.createGsonWithNulls()
                        // Any parse error is only logged. userResponse then stays null and is
                        // reported as "Could not parse setUser response" below.
                        userResponse = gson.fromJson(reader, type ?: Map::class.java)
                    } else {
                        SEIDMSLog.error("reader is null")
                    }
                } catch (e: Exception) {
                    SEIDMSLog.error(e.toString())
                } finally {
                    // The body reader is closed in every case, including after a parse error.
                    reader?.close()
                }

                if (userResponse != null) {
                    callback(Result.success(userResponse))
                } else {
                    callback(Result.failure(SEAuthentModuleException("Could not parse setUser response")))
                }
            }

            // For a successful Result exceptionOrNull is null, so this branch runs only on
            // failure. The callback therefore fires once per request.
            if (result.exceptionOrNull() != null) {
                val throwable: Throwable = result.exceptionOrNull() ?: SEAuthentModuleException("setUser request failed")
                callback(Result.failure(throwable))
            }
        }
    }

    override fun revokeToken(activity: Activity?, onTokenInvalidated: (result: Result<Unit>) -> Unit, handler: Handler) {
        val account = AuthenticatorHelper.getAccount(context)
        // No account means no token to revoke, so the call succeeds immediately.
        if (account == null) {
            onTokenInvalidated(Result.success(Unit))
            return
        }

        val am = AccountManager.get(context)
        val bundle = Bundle()
        // This request passes only this option instead of a bundle from AuthenticatorHelper, and
        // it does not set ALLOW_ACTIVITY_LAUNCH.
        bundle.putString("KEY_OPTION_SECURITY", "safe")
        am.getAuthToken(account, clientCredentials.clientId, bundle, activity, { future ->
            try {
                val authState = future.result.getString("KEY_CLIENT_AUTH_STATE")
                val endpoints = future.result.getString("KEY_CLIENT_ENDPOINTS")
                // A missing endpoints or auth-state string throws NullPointerException at the !!.
                // The catch below turns it into a failure callback.
                val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(endpoints!!)
                val token = AuthState.jsonDeserialize(authState!!).accessToken
                // A null access token is passed as an empty string, so the revoke request is still
                // sent.
                val revokeTokenEndpoint = clientEndpoints.getRevokeTokenEndpoint(token ?: "")
                // Revocation is a GET on the endpoint built from the token, and success depends
                // only on the HTTP result.
                OkHttpHelper.get(revokeTokenEndpoint) { result ->
                    if (result.isSuccess) {
                        onTokenInvalidated(Result.success(Unit))
                    }
                    result.exceptionOrNull()?.let {
                        onTokenInvalidated(Result.failure(it))
                    }
                }
            } catch (e: Exception) {
                SEIDMSLog.error("[$TAG] Failed to get the necessary information from the AccountManager: ${Arrays.toString(e.stackTrace)}")
                onTokenInvalidated(Result.failure(e))
            }
        }, handler)
    }

    override fun sessionTransfer(activity: Activity, targetAppName: String, targetLinkUri: String?, accessToken: String, openWebsite: Boolean, onEncodedUrlReceivedCallback: (Result<String>) -> Unit) {
        // Both names refer to the same activity. `context` shadows the service's own context, so
        // the account lookup and the main-thread Handler use the activity.
        val context = activity
        val root = activity

        val accountManager = AccountManager.get(context)
        val account = AuthenticatorHelper.getAccount(context)
            ?: return onEncodedUrlReceivedCallback(Result.failure(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED))
        val opts = AuthenticatorHelper.getTokenBundle(context)
        // The AccountManager result is used only for its endpoints. The access token in the URL is
        // the one the caller passed, not the token returned here.
        accountManager.getAuthToken(account, clientCredentials.clientId, opts, activity, { future ->
            try {
                val bundle = future.result
                val endpoints = bundle.getString("KEY_CLIENT_ENDPOINTS")
                val clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(endpoints!!)
                // The authorization endpoint serves as hostUrl, so only its protocol and host
                // reach the generated URL. Validation errors thrown here become failure callbacks.
                val sessionTransferUrl = getSessionTransferUrl(targetAppName, targetLinkUri, accessToken, clientEndpoints.authorizationEndpoint)
                val parsedUrl = Uri.parse(sessionTransferUrl)
                if (openWebsite) {
                    // The custom tab opens before the callback fires, and the URL is still
                    // reported when openWebsite is false.
                    activity.startActivity(CustomTabHelper.prepareCustomTab(context, parsedUrl, CustomTabManager(root)))
                }
                onEncodedUrlReceivedCallback(Result.success(sessionTransferUrl))
            } catch (e: Exception) {
                SEIDMSLog.error("[$TAG] Failed to get the necessary information from the AccountManager: ${Arrays.toString(e.stackTrace)}")
                onEncodedUrlReceivedCallback(Result.failure(e))
            }
        }, Handler(context.mainLooper))
    }

    internal fun handleAuthenticatorException(authenticatorException: AuthenticatorException): SSOServiceException {
        return try {
            // The authenticator's message is expected to be a serialized AuthorizationException. A
            // null message becomes "" and fails parsing, which falls back to the generic wrapper.
            val error = AuthorizationException.fromJson(authenticatorException.message ?: "")
            // invalid_grant means the stored grant can no longer be used, so the caller gets
            // SELogoutRequiredException. All other authorization errors become a generic
            // SSOServiceException.
            if (error == AuthorizationException.TokenRequestErrors.INVALID_GRANT) {
                SELogoutRequiredException(authenticatorException)
            } else {
                SSOServiceException.fromException(authenticatorException)
            }
        } catch (error: JSONException) {
            SSOServiceException.fromException(authenticatorException)
        }
    }
}
