/*
 * Shows the signed-in account's profile page inside an embedded WebView. onCreate needs an Account
 * extra under "userdata" and closes the activity when it is missing. loadWebView sets up the
 * WebView, then asks AccountManager for that account's OAuth token. When the callback runs, it
 * builds a front-door URL that carries the token as "sid" and a return path to the profile page,
 * then loads it. If the token request fails, it logs the error and shows a toast instead.
 */
package com.torvaTro.login.accounts.updateAccount

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebViewClient
import android.widget.Toast
import com.torvaTro.login.R
import com.torvaTro.login.utils.Constants
import java.io.IOException
import kotlinx.android.synthetic.main.activity_accounts_profile.*

class AccountsProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accounts_profile)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The key and type match the Account that LoginActivity.completeLogin puts into its result
        // under "userdata".
        if(intent.hasExtra("userdata")){
            // The account must be set before loadWebView, because getAuthToken reads this field.
            account = intent.getParcelableExtra("userdata") as Account
            loadWebView()
        }
        else{
            finish()
        }
    }

    var account: Account? = null

    private fun loadWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.webViewClient = WebViewClient()

        val manager = AccountManager.get(this)
        // Passing the activity lets AccountManager show any screen the authenticator needs. With a
        // null handler, the callback is delivered on the main thread, so it can touch the WebView
        // directly.
        manager.getAuthToken(account, Constants.TOKEN_TYPE_OAUTH, Bundle(), this, object : AccountManagerCallback<Bundle> {
            override fun run(future: AccountManagerFuture<Bundle>?) {
                try {
                    // Reading future.result gives the token bundle. If the request was cancelled
                    // or failed, it throws one of the three exceptions caught below.
                    val uri = Uri.parse("https://community.example/identity/secur/frontdoor.jsp")
                            .buildUpon()
                            .appendQueryParameter("sid", future!!.result.getString(AccountManager.KEY_AUTHTOKEN))
                            .appendQueryParameter("retURL", "/identity/UserProfile?app=torvaTro")
                            .build()
                    webView.loadUrl(uri.toString())
                } catch (e: OperationCanceledException) {
                    e.printStackTrace()
                    Toast.makeText(this@AccountsProfileActivity, "Could not load profile", Toast.LENGTH_LONG).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(this@AccountsProfileActivity, "Could not load profile", Toast.LENGTH_LONG).show()
                } catch (e: AuthenticatorException) {
                    e.printStackTrace()
                    Toast.makeText(this@AccountsProfileActivity, "Could not load profile", Toast.LENGTH_LONG).show()
                }
            }
        }, null)
    }
}
