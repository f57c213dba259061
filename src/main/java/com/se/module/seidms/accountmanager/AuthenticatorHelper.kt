/*
 * Builds the option bundles this module sends to and receives from the Android AccountManager, and
 * runs the AppAuth token flows behind them. Request builders all start from getCommonBundle and
 * then add either an action code or serialized credentials, endpoints and AuthState. Result
 * builders return the account name, type, token and stored state. Stored state is read through
 * getAuthState, which yields data only when the caller is authorized and user data exists under
 * the token type. refreshToken decodes that state and the credentials, then
 * refreshTokenAndUpdateStorage performs the scope-less refresh request, updates the AuthState,
 * writes it back on success and hands it to the callback.
 */
package com.se.module.seidms.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler

import com.se.module.seidms.helpers.SignatureHelper
import com.se.module.seidms.model.BaseCredential
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.utils.PackageUtils

import org.json.JSONException

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

internal object AuthenticatorHelper {

    private const val TAG = "AuthenticatorHelper"

    /**
     * Returns the first account registered under the account type resolved from resources, or null
     * when there is none; any further accounts of that type are ignored.
     */
    fun getAccount(context: Context): Account? {
        val accountManager = AccountManager.get(context)
        val resources = context.getResources()
        val accounts = accountManager.getAccountsByType(AccountTypes.getAccountType(resources))
        return if (accounts.isNotEmpty()) accounts[0] else null
    }

    /**
     * Sets action 1 and attaches the client credentials as a JSON string so the receiving side can
     * deserialize them.
     */
    fun getRunSSOBundle(cred: ClientCredential, context: Context): Bundle {
        val bundle = getCommonBundle(context)
        bundle.run {
            putInt("KEY_OPTION_ACTION", 1)
            putString("KEY_OPTIONS_CLIENT_CREDENTIALS", cred.jsonSerialize().toString())
        }
        return bundle
    }

    /**
     * Action 3 needs only the common caller data and no credentials.
     */
    fun getTokenBundle(context: Context): Bundle {
        val bundle = getCommonBundle(context)
        bundle.putInt("KEY_OPTION_ACTION", 3)
        return bundle
    }

    /**
     * Same shape as the run-SSO bundle but with action 2; refreshToken later reads these
     * credentials from KEY_OPTIONS_CLIENT_CREDENTIALS when the account holds none of its own.
     */
    fun getRefreshTokenBundle(cred: ClientCredential, context: Context): Bundle {
        val bundle = getCommonBundle(context)
        bundle.run {
            putInt("KEY_OPTION_ACTION", 2)
            putString("KEY_OPTIONS_CLIENT_CREDENTIALS", cred.jsonSerialize().toString())
        }
        return bundle
    }

    /**
     * Action 4 also carries only the common caller fields.
     */
    fun getLogoutBundle(context: Context): Bundle {
        val bundle = getCommonBundle(context)
        bundle.putInt("KEY_OPTION_ACTION", 4)
        return bundle
    }

    /**
     * Carries no action code; instead it holds the endpoints, the AuthState and the credentials,
     * each serialized to a JSON string, for account creation in createNewAccount.
     */
    internal fun getAddAccountBundle(cec: ClientEndpointsConfiguration, authState: AuthState, cred: BaseCredential, context: Context): Bundle {
        val bundle = getCommonBundle(context)
        bundle.run {
            putString("KEY_CLIENT_ENDPOINTS", cec.jsonSerialize().toString())
            putString("KEY_CLIENT_AUTH_STATE", authState.jsonSerializeString())
            putString("KEY_OPTIONS_CLIENT_CREDENTIALS", cred.jsonSerialize().toString())
        }
        return bundle
    }

    /**
     * Base for every request bundle: a security option, the calling package's signatures from
     * SignatureHelper and its display name, which the receiving side can check, for example
     * through SignatureHelper.checkSignatures on these options.
     */
    private fun getCommonBundle(context: Context): Bundle {
        val bundle = Bundle()
        bundle.putString("KEY_OPTION_SECURITY", "safe")
        val packageName = context.packageName
        // The signature list is copied into an ArrayList because Bundle.putStringArrayList accepts
        // only that type.
        bundle.putStringArrayList(
            "KEY_SIGNATURES",
            ArrayList(SignatureHelper.getApplicationSignature(packageName, context))
        )
        bundle.putString("EXTRA_CLIENT_APP_NAME", PackageUtils.getCurrentAppName(context))
        return bundle
    }

    /**
     * Puts all three keys even when a value is null, so the keys are present with null values;
     * createAuthTokenResultBundle instead leaves null values out.
     */
    internal fun createAddAccountResultBundle(accountName: String?, accountType: String?, clientAuthToken: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
        bundle.putString(AccountManager.KEY_AUTHTOKEN, clientAuthToken)
        return bundle
    }

    /**
     * Each argument is added only when it is non-null, so a missing token or endpoints JSON shows
     * up as an absent key rather than a null entry.
     */
    internal fun createAuthTokenResultBundle(accountName: String?, accountType: String?, clientAuthToken: String?, clientAuthState: String?, clientEndpointsJson: String?): Bundle {
        val bundle = Bundle()
        if (accountName != null) bundle.putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
        if (accountType != null) bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
        if (clientAuthToken != null) bundle.putString(AccountManager.KEY_AUTHTOKEN, clientAuthToken)
        if (clientAuthState != null) bundle.putString("KEY_CLIENT_AUTH_STATE", clientAuthState)
        if (clientEndpointsJson != null) bundle.putString("KEY_CLIENT_ENDPOINTS",  clientEndpointsJson)
        return bundle
    }

    // Rebuilds the token request with the same values but without a scope
    internal fun removeScope(tokenRequest: TokenRequest, authorizationServiceConfiguration: AuthorizationServiceConfiguration?): TokenRequest {
        // The non-null assertion throws NullPointerException when the service configuration is
        // null, before any request is built.
        return TokenRequest.Builder(authorizationServiceConfiguration!!, tokenRequest.clientId)
            .setAdditionalParameters(tokenRequest.additionalParameters)
            .setAuthorizationCode(tokenRequest.authorizationCode)
            .setClientId(tokenRequest.clientId)
            .setCodeVerifier(tokenRequest.codeVerifier)
            .setConfiguration(tokenRequest.configuration)
            .setGrantType(tokenRequest.grantType)
            .setRedirectUri(tokenRequest.redirectUri)
            .setRefreshToken(tokenRequest.refreshToken)
            .setNonce(tokenRequest.nonce)
            .setScope(null)
            .build()
    }

    /**
     * Registers the account asynchronously, and the result reaches callback on the activity's main
     * thread through the Handler.
     */
    fun createNewAccount(authState: AuthState,
                                endpointsConfiguration: ClientEndpointsConfiguration,
                                cred : BaseCredential,
                                activity: Activity,
                                callback: (Result<Unit>) -> Unit) {

        val am = AccountManager.get(activity)
        // The client ID of the last authorization request becomes the authTokenType passed to
        // addAccount; a state with no authorization response throws here.
        val clientId = authState.lastAuthorizationResponse!!.request.clientId
        // Passing the activity lets AccountManager start any intent the authenticator returns
        // instead of handing it back in the result; no required features are requested.
        am.addAccount(
            AccountTypes.getAccountType(endpointsConfiguration.environment, activity.resources),
            clientId,
            null,
            getAddAccountBundle(endpointsConfiguration, authState, cred, activity),
            activity,
            { future: AccountManagerFuture<Bundle> ->
                try {
                    // Reading result rethrows any failure of the operation, such as cancellation
                    // or an authenticator error, so it lands in the catch and becomes
                    // Result.failure; the bundle itself is discarded.
                    future.result
                    callback(Result.success(Unit))
                } catch (e: Exception) {
                    callback(Result.failure(e))
                }
            },
            Handler(activity.mainLooper)
        )

    }

    /**
     * Returns null unless the caller is authorized and an AuthState string is stored under
     * authTokenType; otherwise it bundles the cached token, that state and the stored endpoints
     * JSON.
     */
    fun getTokenFromAccountManager(accountManager : AccountManager, account: Account, authTokenType : String, isApplicationAuthorized : Boolean) : Bundle?{
        var resultBundle: Bundle? = null
        val accountData = getAuthState(accountManager, account, authTokenType, isApplicationAuthorized)
        val authState = accountData?.authState
        if(!authState.isNullOrEmpty()) {
            // peekAuthToken only reads the cache and can return null, in which case
            // createAuthTokenResultBundle leaves KEY_AUTHTOKEN out.
            val clientAuthToken = accountManager.peekAuthToken(account, authTokenType)
            val clientEndpointsJson = accountManager.getUserData(account, "KEY_CLIENT_ENDPOINTS")
            resultBundle = AuthenticatorHelper.createAuthTokenResultBundle(account.name,
                                                                    account.type,
                                                                    clientAuthToken,
                                                                    authState,
                                                                    clientEndpointsJson)
        }

        return resultBundle
    }

    /**
     * refreshToken reports each outcome through one of these methods, and every error it raises
     * uses code 0.
     */
    interface OnRefreshTokenReceivedCallback{
        fun onRefreshTokenReceived(bundle: Bundle)
        fun onErrorRefreshToken(errorCode: Int, message: String?)
    }

    internal fun refreshToken(context: Context,
                              am: AccountManager,
                              account: Account?,
                              authTokenType: String,
                              options: Bundle,
                              callback: OnRefreshTokenReceivedCallback) {
        // Authorization comes from checking the signatures carried in options; an unauthorized
        // caller gets the same error as one with no stored state.
        val accountData = getAuthState(am, account, authTokenType, SignatureHelper.checkSignatures(context, options))
        // Read before the refresh so that the result bundle carries the stored endpoints JSON
        // unchanged.
        val clientEndpointsJson = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")
        val authState = accountData?.authState

        if(accountData == null || authState.isNullOrEmpty()){
            callback.onErrorRefreshToken(0, "[AuthenticatorHelper] refreshToken: Application is not authorized")
            return
        }

        val clientCredentials: ClientCredential
        val state: AuthState
        try {
            // Credentials stored with the account take precedence; otherwise the ones sent in
            // options under KEY_OPTIONS_CLIENT_CREDENTIALS are used.
            clientCredentials = if(!accountData.baseCredentialsJson.isNullOrEmpty()){
                ClientCredential.jsonDeserialize(accountData.baseCredentialsJson!!)
            } else {
                ClientCredential.jsonDeserialize(options.getString("KEY_OPTIONS_CLIENT_CREDENTIALS")!!)
            }
            state = AuthState.jsonDeserialize(authState)
        } catch (e: JSONException) {
            // Malformed credential or state JSON is reported with the parser's message instead of
            // being thrown.
            callback.onErrorRefreshToken(0, e.message)
            return
        }

        try {
        // accountData.clientID is passed as the token type under which the refreshed state is
        // written back.
        refreshTokenAndUpdateStorage( context,
                                    account,
                                    accountData.clientID,
                                    state,
                                    clientCredentials) { res ->
            when {
                // An exception set on the returned state means the refresh failed, and its JSON
                // form is passed as the message.
                res.authorizationException != null -> callback.onErrorRefreshToken(0, res.authorizationException!!.toJsonString())
                else -> {
                    // On success the new access token and the full serialized state are returned
                    // together, so the caller can store both.
                    callback.onRefreshTokenReceived(
                        AuthenticatorHelper.createAuthTokenResultBundle(account?.name,
                                                                            account?.type,
                                                                            res.accessToken,
                                                                            res.jsonSerializeString(),
                                                                            clientEndpointsJson))
                }
            }
        }
        } catch (e: IllegalStateException) {
            // AppAuth throws IllegalStateException when it cannot build the refresh request, for
            // example when there is no refresh token; catching it turns that case into an error
            // callback.
            callback.onErrorRefreshToken(0, e.message)
        }

    }

    /**
     * Forces a refresh regardless of token expiry, sends the request through AppAuth and calls
     * callback with the updated AuthState from the response handler.
     */
    internal fun refreshTokenAndUpdateStorage(context: Context, account: Account?, authTokenType: String?, authState: AuthState, credential: BaseCredential, callback: (AuthState) -> Unit) {
        // Marks the current access token as stale, so freshness checks on this AuthState treat it
        // as needing a refresh.
        authState.setNeedsTokenRefresh(true)
        val tokenRequest = authState.createTokenRefreshRequest()
        val tokenRequestWithoutScope = AuthenticatorHelper.removeScope(tokenRequest,
                                                                        authState.getAuthorizationServiceConfiguration())

        // A credential without a secret sends no client authentication; see
        // SSOClientAuthentication.
        val clientAuth = SSOClientAuthentication.getClientAuthentication(credential.clientSecret, credential.clientAuthenticationType)
        val service = AuthorizationService(context)
        service.performTokenRequest(tokenRequestWithoutScope, clientAuth ){ response : TokenResponse?,
                                                                            authException : AuthorizationException? ->
            val stateException = if (authException != null && authException.type != AuthorizationException.TYPE_OAUTH_TOKEN_ERROR) {
                // AuthState.update records only exceptions of TYPE_OAUTH_TOKEN_ERROR and ignores
                // the rest, so network and other errors are rewrapped with the same code and text
                // to make them visible as authorizationException.
                AuthorizationException(AuthorizationException.TYPE_OAUTH_TOKEN_ERROR, authException.code, authException.error,
                                       authException.errorDescription, authException.errorUri, authException)
            } else authException
            authState.update(response,stateException)
            // Only a request that returned no exception is saved through
            // Authenticator.updateUserData; a failed refresh still reaches the callback.
            if(authException == null) {
                Authenticator.updateUserData(context, account, authTokenType, authState)
            }
            callback(authState)
        }

        service.dispose()
    }

    /**
     * Reads the AuthState JSON stored as user data under authTokenType, and returns null when the
     * caller is unauthorized or the value is null or empty.
     */
    private fun getAuthState(am: AccountManager, account: Account?, authTokenType: String, isApplicationAuthorized: Boolean): AccountManagerData? {
        var accountData: AccountManagerData? = null

        val userData = am.getUserData(account, authTokenType)
        if(isApplicationAuthorized && !userData.isNullOrEmpty()) {
            accountData = AccountManagerData(userData,null, authTokenType, null)
        }
        return accountData
    }

}
