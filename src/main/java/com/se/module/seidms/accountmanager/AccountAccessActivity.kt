/*
 * Runs one account-manager request for a calling app and reports the outcome to the
 * AccountAuthenticatorResponse carried in the launch intent. onCreate reads the extras into
 * mResponse and mOptions. It then runs the requested action straight away if SignatureHelper
 * accepts the caller's signatures. Otherwise it shows a grant/deny dialog and runs the action only
 * after the user grants access. performAction sends the action to one of five handlers (add
 * account, get token, refresh, SSO, logout); these read and write the account's user data through
 * AccountManager. Each handler ends by calling sendSuccessAndFinish or sendErrorAndFinish, some of
 * them from asynchronous callbacks, and both answer mResponse before closing the activity.
 */
package com.se.module.seidms.accountmanager

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AlertDialog

import com.se.module.seidms.R
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.helpers.IdTokenHelper
import com.se.module.seidms.helpers.OkHttpHelper
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.helpers.SignatureHelper
import com.se.module.seidms.model.BaseCredential
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.TokenStorage

import net.openid.appauth.AuthState

import okhttp3.Response

import org.json.JSONException

class AccountAccessActivity : Activity() {
    /**
     * Set to true once the signatures are accepted or the user presses either dialog button;
     * onStop reads it to drop cached signatures when the user leaves before deciding.
     */
    private var isDecisionMade = false

    companion object {
        private const val TAG = "AccountAccessActivity"

        /**
         * Private extra keys, written only by validateAccountIntent and read back in onCreate.
         */
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_TOKEN_TYPE = "EXTRA_TOKEN_TYPE"
        private const val EXTRA_ACCOUNT = "EXTRA_ACCOUNT"
        private const val EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE = "EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE"
        private const val EXTRA_AUTHENTICATION_OPTIONS = "EXTRA_AUTHENTICATION_OPTIONS"

        /**
         * Action values matched in performAction; any other value finishes the activity without
         * answering mResponse.
         */
        const val EXTRA_ACTION_ADD_ACCOUNT = "ADD_ACCOUNT"
        const val EXTRA_ACTION_GET_TOKEN = "GET_TOKEN"
        const val EXTRA_ACTION_REFRESH_TOKEN = "REFRESH_TOKEN"
        const val EXTRA_ACTION_RUN_SSO = "SSO"
        const val EXTRA_ACTION_LOGOUT = "LOGOUT"

        /**
         * Key in the options bundle for the caller's signature list, which the dialog adds to or
         * removes from the signature cache.
         */
        const val KEY_SIGNATURES = "KEY_SIGNATURES"

        const val EXTRA_CLIENT_APP_NAME = "EXTRA_CLIENT_APP_NAME"

        /**
         * Packs every argument into extras on an explicit intent for this activity; onCreate later
         * requires the response and token type extras to be present.
         */
        fun validateAccountIntent(context: Context?, clientAppName: String?, action: String, response: AccountAuthenticatorResponse,
            account: Account?, accountType: String, tokenType: String, options: Bundle?
        ): Intent {
            val intent = Intent(context, AccountAccessActivity::class.java).apply {
                putExtra(EXTRA_CLIENT_APP_NAME, clientAppName)
                putExtra(EXTRA_ACTION, action)
                putExtra(EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                putExtra(EXTRA_ACCOUNT, account)
                putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                putExtra(EXTRA_TOKEN_TYPE, tokenType)
                putExtra(EXTRA_AUTHENTICATION_OPTIONS, options)
                // Open the activity without a transition animation
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            return intent
        }
    }

    /**
     * Assigned in onCreate before any action runs; the handlers, the dialog buttons and onStop all
     * read them.
     */
    internal lateinit var mOptions: Bundle
    internal lateinit var mResponse: AccountAuthenticatorResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seidms_activity_get_account_validator)

        // The activity must be launched with extras, as validateAccountIntent produces; the
        // response and token type are also forced non-null below.
        val extras: Bundle = intent.extras!!

        val clientAppName: String = extras.getString(EXTRA_CLIENT_APP_NAME) ?: ""

        val action: String? = extras.getString(EXTRA_ACTION)
        mResponse = extras.getParcelable(EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE)!!
        // A missing options bundle becomes an empty one, so signature checks and option lookups
        // still have a bundle to read.
        mOptions = extras.getParcelable(EXTRA_AUTHENTICATION_OPTIONS) ?: Bundle()
        val tokenType: String = extras.getString(EXTRA_TOKEN_TYPE)!!
        // Read as a plain Parcelable and safe-cast, so a value that is not an Account yields null
        // instead of throwing.
        val account: Account? = extras.getParcelable<Parcelable>(EXTRA_ACCOUNT) as? Account
        val accountType: String? = extras.getString(AccountManager.KEY_ACCOUNT_TYPE)

        val ctx: Context = this

        // Accepted signatures skip the dialog entirely and the action runs inside onCreate.
        if (SignatureHelper.checkSignatures(ctx, mOptions)) {
            isDecisionMade = true
            SEIDMSLog.debug("[AccountAccessActivity] Signature valid")
            performAction(action, account, accountType, tokenType, mOptions)
        }
        else {
            // The app name is formatted into the grant text; if the extra is missing, an empty
            // name is used.
            val msg: String = java.lang.String.format(resources.getString(R.string.seidms_grant_text), clientAppName)
            val alertDialog = AlertDialog.Builder(ctx).apply {
                setTitle(resources.getString(R.string.seidms_grant_title))
                setMessage(msg)
                // With cancel disabled, back presses and outside taps cannot close the dialog, so
                // only the two buttons record a decision.
                setCancelable(false)
                setPositiveButton(R.string.seidms_grant_button_text
                ) { dialog: DialogInterface, _: Int ->
                    SEIDMSLog.debug("[AccountAccessActivity] Granted access")
                    dialog.dismiss()
                    isDecisionMade = true
                    // Granting stores the caller's signatures through addSignaturesToCache before
                    // the action runs.
                    SignatureHelper.addSignaturesToCache(this@AccountAccessActivity, mOptions.getStringArrayList(KEY_SIGNATURES))
                    performAction(action, account, accountType, tokenType, mOptions)
                }
                setNegativeButton(R.string.seidms_deny_button_text
                ) { dialog: DialogInterface, _: Int ->
                    SEIDMSLog.debug("[AccountAccessActivity] Denied access")
                    dialog.dismiss()
                    isDecisionMade = true
                    // Denying removes the signatures and answers with ERROR_CODE_CANCELED, and no
                    // action runs.
                    SignatureHelper.removeSignaturesToCache(this@AccountAccessActivity, mOptions.getStringArrayList(KEY_SIGNATURES))
                    mResponse.onError(AccountManager.ERROR_CODE_CANCELED, "The user denied access to the account.")
                    finishAuthentication()
                }
            }
            val dialog = alertDialog.show()

            // Change buttons text color
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

            positiveButton.setTextColor(resources.getColor(R.color.seui_primary_active, theme));
            negativeButton.setTextColor(resources.getColor(R.color.seui_primary_active, theme));
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isDecisionMade) {
            // Leaving without a decision removes the signatures from the cache; mResponse is not
            // answered on this path.
            SignatureHelper.removeSignaturesToCache(this, mOptions.getStringArrayList(KEY_SIGNATURES))
        }
    }

    /**
     * Any exception thrown synchronously by a handler, such as SEAuthentModuleException,
     * JSONException or a failed !! check, is reported to the caller with error code 0.
     */
    private fun performAction(action: String?, account: Account?, accountType: String?, tokenType: String, options: Bundle) = try {
        when (action) {
            EXTRA_ACTION_ADD_ACCOUNT -> performAddAccountAction(accountType, tokenType, options)
            EXTRA_ACTION_GET_TOKEN -> performGetTokenAction(account, tokenType)
            EXTRA_ACTION_REFRESH_TOKEN -> performRefreshTokenAction(account, tokenType, options)
            EXTRA_ACTION_RUN_SSO -> performRunSSOAction(account, tokenType, options)
            EXTRA_ACTION_LOGOUT -> performLogoutAction(account)
            else -> finishAuthentication()
        }
    } catch (e: Exception) {
        sendErrorAndFinish(0, "[AccountAccessActivity] action=$action => $e")
    }

    /**
     * The bundle may be null, as in logout, and is passed on as is.
     */
    fun sendSuccessAndFinish(bundle: Bundle?) {
        SEIDMSLog.debug("[AccountAccessActivity] finishAuthentication success")
        mResponse.onResult(bundle)
        finishAuthentication()
    }

    fun sendErrorAndFinish(errorCode: Int, errorMessage: String?) {
        SEIDMSLog.error("[AccountAccessActivity] finishAuthentication error code=$errorCode message=$errorMessage")
        mResponse.onError(errorCode, errorMessage)
        finishAuthentication()
    }

    /**
     * RESULT_OK is set even for errors, because the real outcome travels through mResponse.
     * overridePendingTransition(0, 0) suppresses the exit animation, matching
     * FLAG_ACTIVITY_NO_ANIMATION on entry.
     */
    private fun finishAuthentication() {
        setResult(RESULT_OK, null)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Requires the auth state and endpoints JSON in options. It derives the user name from the ID
     * token and looks for an account of the same type with that name. A new account gets a
     * TokenStorage, the auth state and the endpoints as user data. An existing one is updated
     * through Authenticator.updateUserData. Either way the caller receives the add-account result
     * bundle.
     */
    @Throws(SEAuthentModuleException::class, JSONException::class)
    internal fun performAddAccountAction(accountType: String?, tokenType: String, options: Bundle) {
        // Add account in the account manager
        val authStateJsonString = options.getString("KEY_CLIENT_AUTH_STATE")
        val clientEndpoints = options.getString("KEY_CLIENT_ENDPOINTS")

        if (authStateJsonString.isNullOrEmpty() || clientEndpoints.isNullOrEmpty()) {
            throw SEAuthentModuleException("Missing performAddAccountAction options information")
        }

        val authState = AuthState.jsonDeserialize(authStateJsonString)

        // Get last token
        val accessToken = authState.accessToken
        // Get name of the user.
        val userName = IdTokenHelper.getDisplayName(authState.idToken!!)

        val ctx = this

        val am = AccountManager.get(ctx)
        val accounts = am.getAccountsByType(accountType)
        // accountJsonArray holds the first existing account whose name equals userName, or null
        // when there is none.
        val accountJsonArray = accounts.firstOrNull { it.name == userName }

        if (accountJsonArray == null) {
            val acc = Account(userName, accountType.orEmpty())

            val tokenStorage = TokenStorage()
            tokenStorage.addToken(tokenType, authState.accessToken!!)

            val credentials = options.getString("KEY_OPTIONS_CLIENT_CREDENTIALS")
            if (!credentials.isNullOrEmpty()) {
                tokenStorage.addClientCredentialsJsonString(tokenType, credentials)
            }

            val userData = Bundle().apply {
                putString("KEY_TOKEN_STORAGE", tokenStorage.jsonSerializeString())

                // Save authstatestring with clientId as key
                putString(tokenType, authStateJsonString)
                // Save endpoints configuration for clientId
                putString("KEY_CLIENT_ENDPOINTS", clientEndpoints)
            }

            am.addAccountExplicitly(acc, "dummy", userData)

            // Add account visible for api level >= oreo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                am.setAccountVisibility(acc, AccountManager.PACKAGE_NAME_KEY_LEGACY_VISIBLE,
                    AccountManager.VISIBILITY_VISIBLE)
                am.setAccountVisibility(acc, AccountManager.PACKAGE_NAME_KEY_LEGACY_NOT_VISIBLE,
                    AccountManager.VISIBILITY_VISIBLE)
            }

            // Caches the access token so that peekAuthToken in performGetTokenAction can return it
            // without a network call.
            am.setAuthToken(acc, tokenType, authState.accessToken)
        }
        else {
            Authenticator.updateUserData(ctx, accountJsonArray, tokenType, authState)
        }

        val resultBundle = AuthenticatorHelper.createAddAccountResultBundle(userName, accountType, accessToken)

        sendSuccessAndFinish(resultBundle)
    }

    /**
     * Makes no network call. It returns the cached token, which may be null, together with the
     * stored auth state and endpoints. A token type with no stored auth state means the caller
     * never signed in, and the method throws.
     */
    @Throws(SEAuthentModuleException::class)
    internal fun performGetTokenAction(account: Account?, tokenType: String) {
        val am = AccountManager.get(this)

        val clientEndpoints = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")
        val authToken = am.peekAuthToken(account, tokenType)

        val authStateJsonString = am.getUserData(account, tokenType)
        if (authStateJsonString.isNullOrEmpty()) {
            throw SEAuthentModuleException("Application is not authorized")
        }
        val resultBundle: Bundle? = AuthenticatorHelper.createAuthTokenResultBundle(
            account?.name,
            account?.type,
            authToken,
            authStateJsonString,
            clientEndpoints,
        )

        sendSuccessAndFinish(resultBundle)
    }

    /**
     * The activity stays open until AuthenticatorHelper.refreshToken calls one of the callback
     * methods, each of which answers mResponse and finishes.
     */
    internal fun performRefreshTokenAction(account: Account?, tokenType: String, options: Bundle) {
        val ctx = this
        val am = AccountManager.get(ctx)

        val callback = object : AuthenticatorHelper.OnRefreshTokenReceivedCallback {
            override fun onRefreshTokenReceived(resultBundle: Bundle) = sendSuccessAndFinish(resultBundle)

            override fun onErrorRefreshToken(errorCode: Int, errorMessage: String?) =
                sendErrorAndFinish(errorCode, errorMessage)
        }

        AuthenticatorHelper.refreshToken(ctx, am, account, tokenType, options, callback)
    }

    internal fun performLogoutAction(account: Account?) {
        val am = AccountManager.get(this)

        // Get endpoints configuration
        val clientEndpoints = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")

        // Get all tokens for this account
        var storedTokens: TokenStorage? = null
        var endpointsConfiguration: ClientEndpointsConfiguration?

        try {
            storedTokens = TokenStorage.jsonDeserialize(am.getUserData(account, "KEY_TOKEN_STORAGE"))
            // If the token storage JSON fails to parse, endpointsConfiguration is set to null,
            // which skips token revocation below.
            endpointsConfiguration = if (clientEndpoints != null) ClientEndpointsConfiguration.jsonDeserialize(clientEndpoints) else null
        } catch (jsonException: JSONException) {
            SEIDMSLog.warn("[AccountAccessActivity] No stored TokenStorage or ClientEndpointsConfiguration $jsonException")
            endpointsConfiguration = null
        }

        // Remove the account, then revoke tokens
        am.removeAccount(
            account, null,
            { SEIDMSLog.debug("[AccountAccessActivity] Account removed") },
            null
        )
        if (storedTokens != null && endpointsConfiguration != null) {
            // Each stored entry's value is turned into its revoke URL and sent as a GET. The
            // results are only logged, and success is reported right after the requests are
            // started.
            for (tokenEntry in storedTokens.storedTokensEntries) {
                val revokeUrl: String = endpointsConfiguration.getRevokeTokenEndpoint(tokenEntry.value)
                OkHttpHelper.get(revokeUrl) { result: Result<Response> ->
                        if (result.isSuccess) {
                            SEIDMSLog.debug("[AccountAccessActivity] revoke endpoint SUCCESS")
                        }
                        result.exceptionOrNull()?.let {
                            SEIDMSLog.error("[AccountAccessActivity] revoke endpoint FAILED $it")
                        }
                }
            }
        }

        sendSuccessAndFinish(null)
    }

    /**
     * clientEndpoints here holds the user data stored under tokenType, the auth state JSON written
     * by performAddAccountAction. If it is present, the calling client already has a session and a
     * normal refresh is enough. Otherwise another client's session is borrowed to run SSO.
     */
    @Throws(SEAuthentModuleException::class, JSONException::class)
    internal fun performRunSSOAction(account: Account?, tokenType: String, options: Bundle) {
        val ctx = this
        val am = AccountManager.get(ctx)
        val clientEndpoints = am.getUserData(account, tokenType)
        if (!clientEndpoints.isNullOrEmpty()) {
            // There is an authentication for this client app, we can start SSO
            val callback = object : AuthenticatorHelper.OnRefreshTokenReceivedCallback {
                override fun onRefreshTokenReceived(resultBundle: Bundle) = sendSuccessAndFinish(resultBundle)

                override fun onErrorRefreshToken(errorCode: Int, errorMessage: String?) =
                    sendErrorAndFinish(errorCode, errorMessage)
            }

            AuthenticatorHelper.refreshToken(ctx, am, account, tokenType, options, callback)
        }
        else {
            refreshOtherAppTokenAndRunSSO(am, account, options)
        }
    }

    /**
     * Picks a fallback session: first the SDK client from SdkCredentials for the stored
     * environment and isChina flag, if the account holds auth state under its clientId. Failing
     * that, it uses the first client in the token storage along with that client's stored
     * credentials. That session is refreshed, and its access token then drives SSO for the calling
     * client's credentials.
     */
    @Throws(SEAuthentModuleException::class, JSONException::class)
    internal fun refreshOtherAppTokenAndRunSSO(am: AccountManager, account: Account?, options: Bundle) {
        val clientEndpoints = am.getUserData(account, "KEY_CLIENT_ENDPOINTS")

        // Get client credentials information.
        val calledClientCredentialsJsonString = options.getString("KEY_OPTIONS_CLIENT_CREDENTIALS")!!
        val calledClientCredential = ClientCredential.jsonDeserialize(calledClientCredentialsJsonString)

        val endpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(clientEndpoints)

        var fallbackClientCredential: BaseCredential = SdkCredentials.getClientCredentials(endpointsConfiguration.environment, endpointsConfiguration.isChina)
        val fallbackAuthState: AuthState

        // first try to get token from android account
        val authStateJsonString = am.getUserData(account, fallbackClientCredential.clientId)

        if (!authStateJsonString.isNullOrEmpty()) {
            fallbackAuthState = AuthState.jsonDeserialize(authStateJsonString)
        }
        // get any other client credential from the authstore
        else {
            val storedTokensJsonString = am.getUserData(account, "KEY_TOKEN_STORAGE")

            // No fallback auth state and no token storage leaves nothing to borrow a session from.
            if (storedTokensJsonString.isNullOrEmpty()) {
                throw SEAuthentModuleException("No data in the Token Storage")
            }
            else {
                val storedTokens = TokenStorage.jsonDeserialize(storedTokensJsonString)

                fallbackAuthState = AuthState.jsonDeserialize(am.getUserData(account, storedTokens.firstStoredClientId))

                // Get the fallbackCredentials
                val fallbackClientCredentialsJsonString = storedTokens.getClientCredentialsJsonString(storedTokens.firstStoredClientId)
                fallbackClientCredential = ClientCredential.jsonDeserialize(fallbackClientCredentialsJsonString ?: "")
            }
        }

        SEIDMSLog.debug("[AccountAccessActivity] fallbackClientCredential=$fallbackClientCredential")
        // A refresh failure is reported with error code 1 and the exception serialized as JSON.
        AuthenticatorHelper.refreshTokenAndUpdateStorage(this, account, fallbackClientCredential.clientId, fallbackAuthState, fallbackClientCredential) { tokenResult: AuthState ->
            // Error while refreshing token
            if (tokenResult.authorizationException != null) {
                sendErrorAndFinish(1, tokenResult.authorizationException!!.toJsonString())
            }
            else {
                // Run SSO
                SSOHelper.runSSOAndSaveAccount(this, tokenResult.accessToken!!, calledClientCredential, endpointsConfiguration) { ssoTokenResult: AuthState? ->
                    // Error while running SSO
                    if (ssoTokenResult?.authorizationException != null) {
                        sendErrorAndFinish(1, ssoTokenResult.authorizationException!!.toJsonString())
                    }
                    else {
                        val resultBundle = AuthenticatorHelper.createAuthTokenResultBundle(
                            account?.name,
                            account?.type,
                            ssoTokenResult?.accessToken,
                            ssoTokenResult?.jsonSerializeString(),
                            clientEndpoints,
                        )

                        sendSuccessAndFinish(resultBundle)
                    }
                }
            }
        }
    }
}
