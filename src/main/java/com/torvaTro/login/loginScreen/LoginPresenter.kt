/*
 * Completes an OAuth login from a redirect URL and registers the signed-in user as an Android
 * account. The redirect is routed by whether it carries an authorization code. Without a code, the
 * tokens in the URL and the claims in the ID token fill the user directly. With a code, two
 * chained network calls through LoginDataStore get the tokens and then the profile. Each path
 * stores tokens and user JSON in AccountManager and reports a result Bundle or an error code to
 * the attached view.
 */
package com.torvaTro.login.loginScreen

import android.accounts.Account
import android.accounts.AccountManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.torvaTro.login.base.Presenter
import com.torvaTro.login.models.SchneiderUser
import com.torvaTro.login.service.LoginDataStore
import com.torvaTro.login.utils.Constants
import com.torvaTro.login.utils.getString
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class LoginPresenter : Presenter<LoginMvp> {

    /**
     * Error codes sent to the view: SERVER_ERROR for non-success responses or unparsable JSON,
     * NETWORK_ERROR for IOException failures. An error parameter in the redirect itself is
     * reported as -1.
     */
    companion object {
        const val NETWORK_ERROR = 3
        const val SERVER_ERROR = 2
    }
    /**
     * Every view call goes through ?., so once detachView has run, results that arrive later are
     * dropped silently.
     */
    private var mMvpView: LoginMvp? = null
    private var loginDataStore = LoginDataStore()

    override fun attachView(mvpView: LoginMvp) {
        this.mMvpView = mvpView
    }

    override fun detachView() {
        this.mMvpView = null
    }

    /**
     * Entry point for the redirect. The web view is hidden before parsing, so it is hidden on
     * every path, including errors.
     */
    fun handleRedirectUri(accountManager : AccountManager, url: String) {
        mMvpView?.showWebView(false)
        // Turn the fragment into a query string so Uri can parse its parameters
        val localUrl = url.replace("torvatro://oauth#", "https://google.com?")
        val uri = Uri.parse(localUrl)
        val implicitSet = uri.queryParameterNames
        // Example: a fragment "code=abc&state=x" becomes the query, "code" is present, and the
        // explicit path runs. A fragment "access_token=...&id_token=..." or "error=..." with no
        // code takes the implicit path, which also checks for the error.
        val isImplicitBased = !implicitSet.contains("code")

        if (isImplicitBased) {
            handleImplicitRedirectUri(accountManager, uri)
        } else {
            handleExplicitRedirectUri(accountManager, uri)
        }
    }

    /**
     * Builds the user from the redirect parameters alone, with no network call, and notifies the
     * view synchronously.
     */
    private fun handleImplicitRedirectUri(accountManager: AccountManager, uri: Uri) {
        val error = uri.getQueryParameter("error")
        if (error != null)
            mMvpView?.updateAccountAuthenticatorResponseError(-1, "Got an error from the server : $error")
        else {
            val idToken = uri.getQueryParameter("id_token")!!
            // Takes the second dot-separated segment of the ID token, the JWT payload, and decodes
            // it as URL-safe Base64 to get the claims JSON.
            val tokenPayLoad = Base64.decode(idToken.split("\\.".toRegex())[1], Base64.URL_SAFE).toString(Charsets.UTF_8)
            val tokenPayloadObject = JSONObject(tokenPayLoad)
            val customAttributes = tokenPayloadObject.getJSONObject("custom_attributes")
            val schneiderUser = SchneiderUser()
            schneiderUser.authToken = uri.getQueryParameter("access_token")
            schneiderUser.refreshToken = uri.getQueryParameter("refresh_token")
            schneiderUser.idToken = uri.getQueryParameter("id_token")
            schneiderUser.email = customAttributes.getString("email", "Email")
            schneiderUser.firstName = customAttributes.getString("firstName", "FirstName")
            schneiderUser.lastName = customAttributes.getString("lastName", "LastName")
            schneiderUser.sub = tokenPayloadObject.getString("sub")
            if (customAttributes.has("FederatedId"))
                schneiderUser.federatedId = customAttributes.getString("FederatedId")
            // Falls back to the lowercase "federatedId" key when the capitalised key is absent,
            // empty, or holds the literal text "null".
            if (TextUtils.isEmpty(schneiderUser.federatedId) || schneiderUser.federatedId.equals("null", ignoreCase = false)) {
                schneiderUser.federatedId = customAttributes.getString("federatedId")
            }
            schneiderUser.companyName = customAttributes.getString("companyName", "CompanyName")
            // The account is named by federatedId, and it is created and filled before
            // validateUser runs. A user that fails validation can still leave an account behind.
            val account = Account(schneiderUser.federatedId, Constants.ACCOUNT_TYPE)
            accountManager.addAccountExplicitly(account, schneiderUser.refreshToken, Bundle())
            accountManager.setAuthToken(account, Constants.TOKEN_TYPE_OAUTH, schneiderUser.authToken)
            accountManager.setUserData(account, "userdata", schneiderUser.toJson())
            if (validateUser(schneiderUser)) {
                val result = Bundle()
                result.putString(AccountManager.KEY_ACCOUNT_NAME, schneiderUser.federatedId)
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, Constants.ACCOUNT_TYPE)
                result.putString(AccountManager.KEY_AUTHTOKEN, schneiderUser.authToken)
                mMvpView?.updateAccountAuthenticatorResult(result)
                mMvpView?.setLoginUser(schneiderUser)
            } else
                mMvpView?.missedUserDataError()
        }
    }

    /**
     * Returns true only if the auth, ID and refresh tokens and the federated ID are all non-empty.
     * The email and name fields are not checked.
     */
    private fun validateUser(schneiderUser: SchneiderUser): Boolean {
        if (TextUtils.isEmpty(schneiderUser.authToken)) return false
        if (TextUtils.isEmpty(schneiderUser.idToken)) return false
        if (TextUtils.isEmpty(schneiderUser.refreshToken)) return false
        if (TextUtils.isEmpty(schneiderUser.federatedId)) return false
        return true
    }

    /**
     * Reports a server error from the redirect, if present. Otherwise it starts the two-step code
     * exchange.
     */
    private fun handleExplicitRedirectUri(accountManager: AccountManager, uri: Uri) {
        val error = uri.getQueryParameter("error")
        if (error != null)
            mMvpView?.updateAccountAuthenticatorResponseError(-1, "Got an error from the server : $error")
        else {
            getAccessToken(accountManager, uri)
        }
    }

    /**
     * Step one of the explicit flow: trades the "code" parameter for tokens. On success, it passes
     * the parsed tokens to getUserFromServer.
     */
    private fun getAccessToken(accountManager: AccountManager, uri: Uri) {

        val getAccessTokenCallback = object: Callback {
            override fun onResponse(call: Call?, response: Response?) {
                Log.d("LoginPresenter", "Get Access Token called onResponse $response")
                // A null response counts as unsuccessful.
                if (response?.isSuccessful ?: false) {
                    val schneiderUser = try {
                        parseToken(JSONObject(response?.body()?.string()))
                    } catch (e: JSONException) {
                        mMvpView?.updateAccountAuthenticatorResponseError(SERVER_ERROR, e.message.orEmpty())
                        return
                    }
                    // Runs only after parseToken succeeds, because the catch branch returns from
                    // onResponse first.
                    getUserFromServer(schneiderUser, accountManager)
                } else {
                    mMvpView?.updateAccountAuthenticatorResponseError(SERVER_ERROR, "${response?.code()}${response?.body()?.string()!!}")
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                Log.e("LoginPresenter", "Get Access Token called onFailure ${e?.localizedMessage}")
                mMvpView?.updateAccountAuthenticatorResponseError(NETWORK_ERROR, e?.message.orEmpty())
            }
        }

        val code = uri.getQueryParameter("code")
        loginDataStore.getAccessToken(code, getAccessTokenCallback)
    }

    /**
     * Step two of the explicit flow: fetches the profile for the tokens already held and completes
     * the account.
     */
    private fun getUserFromServer(schneiderUser: SchneiderUser, accountManager: AccountManager) {

        val serverCallback = object: Callback {
            override fun onResponse(call: Call?, response: Response?) {
                Log.d("LoginPresenter", "Get User From Server called onResponse $response")
                if (response?.isSuccessful ?: false) {
                    try {
                        val accessTokenResponse = JSONObject(response?.body()?.string())
                        schneiderUser.email = accessTokenResponse.getString("email")
                        schneiderUser.firstName = accessTokenResponse.getString("firstName", "FirstName")
                        schneiderUser.lastName = accessTokenResponse.getString("lastName", "LastName")
                        schneiderUser.sub = accessTokenResponse.getString("sub")
                        // In this flow the federated ID is the "sub" claim, so the account name
                        // matches what the implicit path would store only if the two values agree.
                        schneiderUser.federatedId = accessTokenResponse.getString("sub")
                    } catch (e: JSONException) {
                        mMvpView?.updateAccountAuthenticatorResponseError(SERVER_ERROR, e.message.orEmpty())
                        return
                    }

                    val account = Account(schneiderUser.sub, Constants.ACCOUNT_TYPE)
                    // addAccountExplicitly returns false when the account already exists. The
                    // setAuthToken and setUserData calls below still run either way, so a repeat
                    // login refreshes an existing account's token and user data.
                    val accountCreated = accountManager.addAccountExplicitly(account, schneiderUser.refreshToken, null)
                    Log.d("LoginPresenter", "accountCreated $accountCreated")

                    accountManager.setAuthToken(account, Constants.TOKEN_TYPE_OAUTH, schneiderUser.authToken)
                    accountManager.setUserData(account, "userdata", schneiderUser.toJson())

                    // Unlike the implicit path, this path does not call setLoginUser and skips
                    // validateUser. It ends by turning the progress indicator off.
                    val result = Bundle()
                    result.putString(AccountManager.KEY_ACCOUNT_NAME, schneiderUser.sub)
                    result.putString(AccountManager.KEY_ACCOUNT_TYPE, Constants.ACCOUNT_TYPE)
                    result.putString(AccountManager.KEY_AUTHTOKEN, schneiderUser.authToken)
                    mMvpView?.updateAccountAuthenticatorResult(result)
                    mMvpView?.showProgress(false)
                } else {
                    mMvpView?.updateAccountAuthenticatorResponseError(SERVER_ERROR, "${response?.code()}${response?.body()?.string()}")
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                Log.e("LoginPresenter", "Get User From Server called onFailure ${e?.localizedMessage}")
                mMvpView?.updateAccountAuthenticatorResponseError(NETWORK_ERROR, e?.message.orEmpty())
            }
        }

        loginDataStore.getUserFromServer(schneiderUser, serverCallback)

    }

    /**
     * All three token fields are required. A missing one throws JSONException, which the caller
     * turns into SERVER_ERROR.
     */
    private fun parseToken(body: JSONObject): SchneiderUser {
        val schneiderUser = SchneiderUser()
        schneiderUser.authToken = body.getString("access_token")
        schneiderUser.refreshToken = body.getString("refresh_token")
        schneiderUser.idToken = body.getString("id_token")
        return schneiderUser
    }
}
