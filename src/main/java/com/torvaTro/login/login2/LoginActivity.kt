/*
 * Runs an OAuth login in a browser custom tab and hands the resulting Account back to the caller
 * through setResult. On first start it either reuses an existing account of the app's type or
 * opens the login page. The browser comes back through an app link that arrives in onCreate or
 * onNewIntent. With a "code" parameter, the login exchanges the code for tokens and fetches the
 * profile over HTTP; otherwise it reads the tokens straight from the link. Both paths store the
 * account in AccountManager and end in completeLogin, while errors finish with RESULT_CANCELED.
 * The redirected and resultReceived flags tell whether a restart means the user came back without
 * a result.
 */
package com.torvaTro.login.login2

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.torvaTro.login.R
import com.torvaTro.login.models.SchneiderUser
import com.torvaTro.login.service.LoginDataStore
import com.torvaTro.login.utils.Constants
import com.torvaTro.login.utils.getString
import java.io.IOException
import kotlin.text.Charsets
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {
    /**
     * Created lazily, so the activity's context is only used once the activity exists.
     */
    private val accountManager: AccountManager by lazy { AccountManager.get(this@LoginActivity) }
    private val loginDataStore: LoginDataStore = LoginDataStore()

    companion object {
        // Set by newIntentLogout and checked in onCreate to run logout instead of handling an app
        // link.
        private val EXTRA_LOGOUT_KEY = "logout"
        private val STATE_REDIRECTED = "redirected"
        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        fun newIntentLogout(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
                    .putExtra(EXTRA_LOGOUT_KEY, true)
        }

    }

    /**
     * True once the user has been sent to the browser or to completeLogin. It is saved across
     * recreation so a recreated activity does not open a second tab.
     */
    private var redirected = false
    /**
     * Set when an app link or a logout arrives. It is not saved in the instance state.
     */
    private var resultReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_splash_screen)

        if (savedInstanceState != null) {
            redirected = savedInstanceState.getBoolean(STATE_REDIRECTED, false)
        }

        val newIntent = intent
        // The logout extra takes precedence. Otherwise the launching intent may itself be the
        // redirect app link.
        if (newIntent.getBooleanExtra(EXTRA_LOGOUT_KEY, false)) {
            logout()
        } else {
            handleApplink(newIntent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After this, getIntent() returns the app link, and completeLogin reads navigate_to and
        // navigate_from from it.
        setIntent(intent)
        handleApplink(intent)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        if (outState != null) {
            outState.putBoolean(STATE_REDIRECTED, redirected)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // On the first start, redirected flips to true and either the login tab opens (no
        // accounts) or the login completes at once. On a later start, if no result has been
        // recorded, the user returned without finishing the login, so the activity closes.
        if (!redirected) {
            redirected = true
            val accountsByType = accountManager.getAccountsByType(Constants.ACCOUNT_TYPE)
            if (accountsByType.isEmpty()) {
                initChromeTab(Constants.loginURI)
            } else {
                // Only the first account of the type is used; any others are ignored.
                val account = accountManager.getAccountsByType(Constants.ACCOUNT_TYPE)[0]
                completeLogin(account)
            }
        } else {
            if (!resultReceived) {
                finish()
            }
        }
    }

    private fun logout() {
        for (account in accountManager.getAccountsByType(Constants.ACCOUNT_TYPE))
            accountManager.removeAccount(account, null, null)
        // Setting both flags makes the onStart after the logout tab neither reopen login nor
        // finish the activity.
        redirected = true
        resultReceived = true
        initChromeTab(Constants.logoutURI)
    }

    private fun handleApplink(newIntent: Intent) {
        // Only VIEW intents carry the redirect; a plain launch intent skips this.
        if (Intent.ACTION_VIEW == newIntent.action) {
            resultReceived = true
            val data = newIntent.data.toString()
            // A link with nothing after "?" carries no tokens or code, so it is treated as a user
            // cancel.
            if ("torvatro://oauth?" == data) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                checkGlobalOrChina(data)
            }
        }
    }

    private fun initChromeTab(url: Uri) {
        val builder = CustomTabsIntent.Builder()
        val context = this@LoginActivity
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.primaryColor))
        val intent = builder.build()
        intent.intent.data = url
        intent.intent.addFlags(0x40000000)
        // If no app can handle the tab's VIEW intent, the activity finishes with a toast and no
        // result set.
        if (packageManager.queryIntentActivities(intent.intent, 0).isNotEmpty()) {
            intent.launchUrl(context, url)
        } else {
            Toast.makeText(context, "You need compatible browser", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    // Rewrites the app link into an http URI so its query parameters can be read
    private fun checkGlobalOrChina(data: String) {
        val response = Uri.parse(data.replace("torvatro://oauth", "https://www.vendor.example"))
        if (response.queryParameterNames.contains("code")) {
            doChinaLogin(response)
        } else {
            doGlobalLogin(response)
        }
    }

    private fun doGlobalLogin(response: Uri) {
        val error = response.getQueryParameter("error")

        if (error == null) {
            // The id_token must be present. Splitting it on "." gives header, payload and
            // signature, and index 1 is the payload.
            val jwt = response.getQueryParameter("id_token")!!.split(".")

            // The payload is base64url-encoded JSON, hence the URL_SAFE flag.
            val userProfileString = String(Base64.decode(jwt[1], Base64.URL_SAFE), charset = Charsets.UTF_8)

            val userProfile = JSONObject(userProfileString)

            val customAttributes = userProfile.getJSONObject("custom_attributes")

            val user = SchneiderUser()
            user.authToken = response.getQueryParameter("access_token")
            user.refreshToken = response.getQueryParameter("refresh_token")
            user.idToken = response.getQueryParameter("id_token")
            user.email = customAttributes.getString("email", "Email")
            user.firstName = customAttributes.getString("firstName", "FirstName")
            user.lastName = customAttributes.getString("lastName", "LastName")
            user.sub = userProfile.getString("sub")
            // "FederatedId" is preferred. The lowercase "federatedId" is used when that key is
            // missing, empty or the literal string "null".
            if (customAttributes.has("FederatedId"))
                user.federatedId = customAttributes.getString("FederatedId")
            if (TextUtils.isEmpty(user.federatedId) || "null" == user.federatedId)
                user.federatedId = customAttributes.getString("federatedId")

            user.companyName = customAttributes.getString("companyName", "CompanyName")


            // The account is named by federatedId, so completeLogin later finds it by that name.
            // The refresh token is stored as the account password and the access token as the
            // OAuth auth token.
            val account = Account(user.federatedId, Constants.ACCOUNT_TYPE)
            // addAccountExplicitly returns false if the account already exists. The token and user
            // data below are still written in that case.
            accountManager.addAccountExplicitly(account, user.refreshToken, Bundle())
            accountManager.setAuthToken(account, Constants.TOKEN_TYPE_OAUTH, user.authToken)
            accountManager.setUserData(account, "userdata", user.toJson())

            completeLogin(account)
        } else {
            failLogin("Server error: $error")
        }
    }

    private fun doChinaLogin(response: Uri) {
        val error = response.getQueryParameter("error")

        if (error == null) {
            getChinaAccessToken(response)
        } else {
            failLogin("Server error: $error")
        }
    }

    private fun getChinaAccessToken(response: Uri) {
        loginDataStore.getAccessToken(
                code = response.getQueryParameter("code"),
                callback = object : okhttp3.Callback {

                    override fun onFailure(call: Call?, e: IOException?) {
                        failLogin("Get Access Token called onFailure ${e?.localizedMessage}")
                    }

                    override fun onResponse(call: Call?, response: Response?) {
                        Log.d("LoginPresenter", "Get Access Token called onResponse $response")
                        // Only a 2xx response counts as success; a null response takes the failure
                        // branch.
                        if (response?.isSuccessful ?: false) {
                            val user = try {
                                val tokenResponse = JSONObject(response?.body()?.string())
                                // parseToken needs access_token, refresh_token and id_token. Any
                                // missing key raises JSONException, which ends the login.
                                parseToken(tokenResponse)
                            } catch (e: JSONException) {
                                failLogin("Get Access Token parse error ${e.localizedMessage}")
                                return
                            }
                            // The user returned by parseToken carries the tokens into the profile
                            // request, which fills in the remaining fields.
                            getChinaUserProfile(user)
                        } else {
                            failLogin("${response?.code()}${response?.body()?. string() ?: throw NullPointerException()}")
                        }
                    }
                }
        )
    }

    private fun getChinaUserProfile(user: SchneiderUser) {
        loginDataStore.getUserFromServer(
                user = user,
                callback = object : okhttp3.Callback {
                    override fun onFailure(call: Call?, e: IOException?) {
                        failLogin("Get User From Server called onFailure ${e?.localizedMessage}")
                    }

                    override fun onResponse(call: Call?, response: Response?) {
                        Log.d("LoginPresenter", "Get User From Server called onResponse $response")
                        if (response?.isSuccessful ?: false) {
                            try {
                                val userProfileResponse = JSONObject(response?.body()?.string())
                                user.email = userProfileResponse.getString("email")
                                user.firstName = userProfileResponse.getString("family_name")
                                user.lastName = userProfileResponse.getString("given_name")
                                user.sub = userProfileResponse.getString("sub")
                                // On this path, sub serves as both sub and federatedId, and the
                                // account below is named by sub.
                                user.federatedId = userProfileResponse.getString("sub")
                            } catch (e: JSONException) {
                                failLogin("Get User From Server parse error ${e.localizedMessage}")
                                return
                            }

                            val account = Account(user.sub, Constants.ACCOUNT_TYPE)
                            val accountCreated = accountManager.addAccountExplicitly(account, user.refreshToken, null)
                            Log.d("LoginPresenter", "accountCreated $accountCreated")
                            accountManager.setAuthToken(account, Constants.TOKEN_TYPE_OAUTH, user.authToken)
                            accountManager.setUserData(account, "userdata", user.toJson())
                            completeLogin(account)
                        } else {
                            failLogin("${response?.code()}${response?.body()?. string()}")
                        }
                    }
                }
        )
    }

    /**
     * with returns its last expression, this, so the function returns the filled-in user.
     */
    private fun parseToken(tokenResponse: JSONObject) = with(SchneiderUser()) {
        authToken = tokenResponse.getString("access_token")
        refreshToken = tokenResponse.getString("refresh_token")
        idToken = tokenResponse.getString("id_token")
        this
    }

    /**
     * The message only goes to the log; the caller just receives RESULT_CANCELED.
     */
    private fun failLogin(message: String) {
        Log.i("Login", message)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Looks up the stored account by name and returns its name, type, auth token and the Account
     * itself under "userdata", forwarding navigate_to and navigate_from. If no stored account
     * matches, nothing is set and the activity stays open.
     */
    private fun completeLogin(acc: Account) {
        for (account in accountManager.getAccountsByType(Constants.ACCOUNT_TYPE)) {
            if (acc.name == account.name) {
                val intent = Intent()
                intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                intent.putExtra(AccountManager.KEY_AUTHTOKEN, accountManager.peekAuthToken(account, "tokenLabel"))
                intent.putExtra("userdata", account)
                intent.putExtra("navigate_to", getIntent()?.getSerializableExtra("navigate_to"))
                intent.putExtra("navigate_from", getIntent()?.getSerializableExtra("navigate_from"))
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }
        }
    }

}
