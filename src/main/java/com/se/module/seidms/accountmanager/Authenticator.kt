package com.se.module.seidms.accountmanager

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.helpers.SignatureHelper
import com.se.module.seidms.model.TokenStorage
import com.se.module.seidms.utils.PackageUtils
import kotlin.annotation.AnnotationRetention
import net.openid.appauth.AuthState
import org.json.JSONException

/**
 * Authenticator for handling account operations. Please note that this class implements single sign-on.
 */
class Authenticator(private val mContext: Context) : AbstractAccountAuthenticator(mContext) {

    companion object {
        private const val TAG = "SsoAuthenticator"
        private const val SHARED_PREFERENCES_AUTH_FILE = "seidms_authentication"

        /**
         * Key of the userData in which the client application credentials are sent to the authenticator.
         */
        const val KEY_CLIENT_CREDENTIALS = "KEY_OPTIONS_CLIENT_CREDENTIALS"

        /**
         * Key of the userData in which the endpoints urls are sent to the authenticator.
         */
        const val KEY_CLIENT_ENDPOINTS = "KEY_CLIENT_ENDPOINTS"

        /**
         * Key of the userData in which the client current authentication state is sent to the authenticator.
         */
        const val KEY_CLIENT_AUTH_STATE = "KEY_CLIENT_AUTH_STATE"

        /**
         * Key of the userData in which the account storage is stored.
         */
        const val KEY_TOKEN_STORAGE = "KEY_TOKEN_STORAGE"

        /**
         * Key of the AccountManagerData in which the identifier for the received auth token request is stored.
         */
        const val KEY_SIGN_CACHE = "KEY_SIGN_CACHE"

        /**
         * Key of the userData in which is indicated the current action requested to the authenticator.
         */
        const val KEY_OPTION_ACTION = "KEY_OPTION_ACTION"

        /**
         * Key of the userData in which is indicated the level of security of the application calling the authenticator.
         */
        const val KEY_OPTION_SECURITY = "KEY_OPTION_SECURITY"

        /**
         * Value of the userData in which is indicated that the level of security of the application calling the authenticator is safe.
         */
        @JvmField
        val KEY_OPTION_SECURITY_SAFE: String = "safe"

        /**
         * Action of running device SSO.
         */
        const val ACTION_RUN_SSO = 1

        /**
         * Action of refresh token.
         */
        const val ACTION_REFRESH_TOKEN = 2

        /**
         * Action of getting the token of the caller application.
         */
        const val ACTION_GET_TOKEN = 3

        /**
         * Action of logout.
         */
        const val ACTION_LOGOUT = 4

        /**
         * Silent SSO has failed. User action is required to relaunch SSO.
         */
        const val ERROR_SILENT_SSO_FAILED = 1

        /**
         * Used for updating the user data.
         *
         * @param context
         * @param account
         * @param authTokenType
         * @param authState
         */
        fun updateUserData(context: Context?, account: Account?, authTokenType: String?, authState: AuthState) {
            val am = AccountManager.get(context)
            // The serialized auth state is stored under a user-data key named after the token
            // type. The access token is also cached in AccountManager.
            am.setUserData(account, authTokenType, authState.jsonSerializeString())
            am.setAuthToken(account, authTokenType, authState.accessToken)

            // Every token type is kept in one JSON TokenStorage under KEY_TOKEN_STORAGE. It is
            // read after the two writes above.
            val serializedStorage = am.getUserData(account, KEY_TOKEN_STORAGE)
            try {
                val tokenStorage = TokenStorage.jsonDeserialize(serializedStorage)
                // A null token type or access token throws here. Only JSONException is caught, and
                // the writes above have already happened.
                tokenStorage.addToken(authTokenType!!, authState.accessToken!!)
                am.setUserData(account, KEY_TOKEN_STORAGE, tokenStorage.jsonSerializeString())
            } catch (ex: JSONException) {
                // On a parse failure the stored TokenStorage is left unchanged, while the auth
                // state and auth token above stay updated.
                SEIDMSLog.error("[SsoAuthenticator] Error while updating user data, unable to deserialize TokenStorage")
            }
        }

        /**
         * Gets the shared preferences file in which some values can be stored.
         *
         * @param context
         * @return
         */
        fun getSharedPreferences(context: Context): SharedPreferences {
            // MODE_PRIVATE keeps the file readable only by this app.
            return context.getSharedPreferences(SHARED_PREFERENCES_AUTH_FILE, Context.MODE_PRIVATE)
        }
    }

    /**
     * Defines which action can be asked by the caller application when asking the authenticator to run.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class Action

    /**
     * Security states for the caller application
     */
    enum class CallerState {
        /**
         * The caller declared itself safe and passed the signature check.
         */
        SAFE,
        /**
         * The caller declared itself safe but failed the signature check. It still reaches the
         * account activity.
         */
        NEED_VALIDATION,
        /**
         * The caller did not declare itself safe. addAccount and getAuthToken reject it.
         */
        LEGACY
    }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle? {
        // This is not used
        return null
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<out String>?,
        options: Bundle
    ): Bundle? {
        val callerState = computeCallerState(options)
        SEIDMSLog.verbose("[SsoAuthenticator] addAccount callerState=$callerState")

        // LEGACY callers are rejected before any activity is built.
        if (callerState == CallerState.LEGACY) {
            response.onError(
                AccountManager.ERROR_CODE_CANCELED,
                "The caller application has an incompatible version of cIAM module"
            )
            return null
        }

        // We launch the account access activity
        val intent = AccountAccessActivity.validateAccountIntent(
            mContext, PackageUtils.getCallerAppName(mContext, options),
            "ADD_ACCOUNT",
            response, null, accountType, authTokenType, options
        )

        // We create the bundle for returning the data
        val result = Bundle()
        // Returning KEY_INTENT lets AccountManager start the activity. The outcome reaches the
        // caller later through response.
        result.putParcelable(AccountManager.KEY_INTENT, intent)
        return result
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Bundle? {
        // This is not used
        return null
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle? {
        // A missing action reads as 0, which matches no constant and so falls through to "SSO".
        val actionType = options.getInt(KEY_OPTION_ACTION)
        val callerState = computeCallerState(options)
        SEIDMSLog.verbose("[SsoAuthenticator] getAuthToken actionType=$actionType, callerState=$callerState")

        if (callerState == CallerState.LEGACY) {
            response.onError(AccountManager.ERROR_CODE_CANCELED, "The caller application has an incompatible version of cIAM module")
            return null
        }

        // A missing flag reads as false, so refresh and get-token take the silent path.
        val allowActivityLaunch = options.getBoolean("ALLOW_ACTIVITY_LAUNCH")
        val action = when (actionType) {
            ACTION_REFRESH_TOKEN -> {
                if (allowActivityLaunch) {
                    // We need to refresh SSO
                    "REFRESH_TOKEN"
                } else {
                    // We do not launch the activity and thus we refresh the token automatically
                    if (SignatureHelper.checkSignatures(mContext, options)) {
                        // A silent refresh runs only for callers that pass the signature check.
                        // Its result arrives asynchronously through the callback.
                        var accountManager = AccountManager.get(mContext)
                        AuthenticatorHelper.refreshToken(
                            mContext, accountManager, account, authTokenType, options,
                            object : AuthenticatorHelper.OnRefreshTokenReceivedCallback {
                                override fun onRefreshTokenReceived(result: Bundle) {
                                    response.onResult(result)
                                }

                                override fun onErrorRefreshToken(errorCode: Int, errorMsg: String?) {
                                    response.onError(errorCode, errorMsg)
                                }
                            })
                    } else {
                        // Rejection uses error code 0 instead of an AccountManager error constant.
                        response.onError(
                            0,
                            "[SsoAuthenticator] Application is not authorized for ACTION_REFRESH_TOKEN"
                        )
                    }
                    // Returning null tells AccountManager the result comes through response, not
                    // this bundle.
                    return null
                }
            }
            ACTION_GET_TOKEN -> {
                if (allowActivityLaunch) {
                    // We need to retrieve the token using SSO
                    "GET_TOKEN"
                } else {
                    // We do not launch the activity and thus we retrieve the token automatically
                    var accountManager = AccountManager.get(mContext)
                    // The signature check result is passed in. A null result is reported to the
                    // caller as not authorized.
                    val result = AuthenticatorHelper.getTokenFromAccountManager(
                        accountManager, account, authTokenType,
                        SignatureHelper.checkSignatures(mContext, options)
                    )
                    if (result != null) {
                        response.onResult(result)
                    } else {
                        response.onError(
                            0,
                            "[SsoAuthenticator] Application is not authorized for ACTION_GET_TOKEN"
                        )
                    }
                    // The answer has already been sent through response, so no intent is returned.
                    return null
                }
            }
            ACTION_LOGOUT -> {
                // We redirect the user to a logout activity
                "LOGOUT"
            }
            // ACTION_RUN_SSO and every unlisted value both open the SSO flow.
            ACTION_RUN_SSO -> {
                // We run the SSO
                "SSO"
            }
            else -> {
                // No other actions are supported, we launch the SSO
                "SSO"
            }
        }

        // We launch the account access activity
        val intent = AccountAccessActivity.validateAccountIntent(
            mContext, options.getString("EXTRA_CLIENT_APP_NAME"),
            action, response, account, account.type, authTokenType, options
        )

        // We create the bundle for returning the data
        val result = Bundle()
        // Unlike addAccount, the app name here comes from the caller's EXTRA_CLIENT_APP_NAME
        // option, which may be absent.
        result.putParcelable(AccountManager.KEY_INTENT, intent)
        return result
    }

    /**
     * The same label is returned for every token type.
     */
    override fun getAuthTokenLabel(authTokenType: String): String {
        // All auth token have full access
        return "full"
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle? {
        // This is not used
        return null
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account, features: Array<String>
    ): Bundle? {
        // This is not used
        return null
    }

    /**
     * Defines the context in which this method was called
     *
     * @param options
     * @return
     */
    private fun computeCallerState(options: Bundle): CallerState {
        // Any caller that does not send KEY_OPTION_SECURITY exactly equal to "safe", including one
        // that omits it, is LEGACY. Signatures are checked only for callers that declare
        // themselves safe.
        return if (Authenticator.KEY_OPTION_SECURITY_SAFE != options.getString(KEY_OPTION_SECURITY, "")) {
            CallerState.LEGACY
        } else {
            if (SignatureHelper.checkSignatures(mContext, options)) CallerState.SAFE else CallerState.NEED_VALIDATION
        }
    }
}
