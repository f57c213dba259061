/*
 * Connects the app's login to Android's AccountManager. Adding an account, or failing to get a
 * token, answers with an Intent that opens AccountLoginActivity. getAuthToken first returns any
 * cached token. If there is none, it rebuilds the user from the account and calls
 * SchneiderUser.refresh. It then stores the new access token and the updated user JSON, and
 * reports through the AccountAuthenticatorResponse. The other operations return null or a fixed
 * answer.
 */
package com.torvaTro.login.service

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.torvaTro.login.loginScreen.AccountLoginActivity
import com.torvaTro.login.models.SchneiderUser
import com.torvaTro.login.utils.LoginExtensionsUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * mContext is used both for the login Intent and for AccountManager.get, so it must be a live
 * Context such as the hosting service.
 */
class AccountAuthenticator(var mContext: Context) : AbstractAccountAuthenticator(mContext) {

    private val TAG = javaClass.simpleName

    override fun editProperties(accountAuthenticatorResponse: AccountAuthenticatorResponse, accountType: String): Bundle? {
        return null
    }

    @Throws(NetworkErrorException::class)
    override fun addAccount(aar: AccountAuthenticatorResponse, accountType: String, authTokenType: String?, requiredFeatures: Array<String>?, options: Bundle?): Bundle {
        Log.d(TAG, "addAccount")
        // No email is known for a new account, so "NEW LOGIN" is null. The re-login paths in
        // getAuthToken pass the stored email instead.
        return userMustAuthenticateBundle(aar, options, null)

    }

    /**
     * The Intent is stored under "intent", which is the value of AccountManager.KEY_INTENT, so
     * AccountManager hands it to the caller to start. The response object travels in the Intent so
     * the activity can report back to the waiting caller.
     */
    private fun userMustAuthenticateBundle(accountAuthenticatorResponse: AccountAuthenticatorResponse, bundle: Bundle?, email: String?): Bundle {
        val intent = Intent(mContext, AccountLoginActivity::class.java)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse)
        intent.putExtra("OPTIONS", bundle)
        intent.putExtra("NEW LOGIN", email)

        val result = Bundle()
        result.putParcelable("intent", intent)
        return result
    }

    override fun confirmCredentials(accountAuthenticatorResponse: AccountAuthenticatorResponse, account: Account, bundle: Bundle): Bundle? {
        return null
    }

    override fun getAuthToken(aar: AccountAuthenticatorResponse, account: Account, authTokenType: String, options: Bundle): Bundle? {
        Log.d(TAG, "getAuthToken")
        val am = AccountManager.get(mContext)
        val authtoken = am.peekAuthToken(account, authTokenType)

        // The user is rebuilt before the branch because the refresh needs its refresh token and
        // every re-login fallback needs its email.
        val schneiderUser = LoginExtensionsUtils.toSchneiderUser(account, am)

        // A cached token ends the call here. Its result goes through aar, and returning null tells
        // AccountManager the answer was sent through the response.
        if (!TextUtils.isEmpty(authtoken)) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, authtoken)
            aar.onResult(result)
            return null
        }

        // No cached token: try the refresh token first, otherwise ask the
        // user to log in again through AccountLoginActivity.
        if (TextUtils.isEmpty(authtoken)) {

            if (schneiderUser.refreshToken != null) {
                schneiderUser.refresh(object : Callback {
                    // A network error sends the login screen back with the stored email filled in.
                    override fun onFailure(call: Call?, e: IOException?) {
                        Log.e("AccountAuthenticator", e.toString())
                        e?.printStackTrace()
                        aar.onResult(userMustAuthenticateBundle(aar, options, schneiderUser.email))
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call?, resp: Response?) {
                        // Success needs an HTTP 2xx status and JSON holding "access_token". A
                        // missing key throws JSONException, which is caught and falls through to
                        // re-login.
                        if (resp != null && resp.isSuccessful) {
                            try {
                                val jObj = JSONObject(resp.body()?.string())

                                // The token is cached under "tokenLabel" so later peekAuthToken
                                // calls for that type find it. The user JSON is rewritten so
                                // "userdata" also holds the new authToken.
                                am.setAuthToken(account, "tokenLabel", jObj.getString("access_token"))
                                val result = Bundle()
                                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                                result.putString(AccountManager.KEY_AUTHTOKEN, jObj.getString("access_token"))
                                schneiderUser.authToken = jObj.getString("access_token")
                                am.setUserData(account, "userdata", schneiderUser.toJson())
                                aar.onResult(result)
                                // Returning here skips the re-login fallback below.
                                return
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Closes the body on failure paths; on success, string() has already read
                        // and closed it.
                        resp?.body()?.close()
                        aar.onResult(userMustAuthenticateBundle(aar, options, schneiderUser.email))
                    }
                })
            } else {
                aar.onResult(userMustAuthenticateBundle(aar, options, schneiderUser.email))

            }
        }
        // Every path returns null. Results always arrive through aar, either right away or later
        // from the OkHttp callback thread.
        return null
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        // For authTokenType "x" the label is "x (Label)".
        return "$authTokenType (Label)"
    }

    override fun updateCredentials(accountAuthenticatorResponse: AccountAuthenticatorResponse, account: Account, authTokenType: String, bundle: Bundle): Bundle? {
        return null
    }

    /**
     * Always answers false, whatever features are asked for.
     */
    override fun hasFeatures(accountAuthenticatorResponse: AccountAuthenticatorResponse, account: Account, features: Array<String>): Bundle {
        val result = Bundle()
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }
}
