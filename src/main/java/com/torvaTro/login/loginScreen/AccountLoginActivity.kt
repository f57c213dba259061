/*
 * Hosts a sign-in web page inside an account-authenticator activity and turns its OAuth redirect
 * into an account result. onCreate attaches the activity to the presenter and loads the login URI.
 * The web client watches each navigation and hands the first URL with the app's oauth redirect
 * prefix, plus the AccountManager, to the presenter; the client's found flag makes this happen
 * once. The presenter answers through the LoginMvp callbacks, which either deliver a result Bundle
 * and finish or report an error. URLs on hosts outside the listed set open in an external app, and
 * the web view goes back to the login page.
 */
package com.torvaTro.login.loginScreen

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.torvaTro.login.AccountAuthenticatorActivity
import com.torvaTro.login.R
import com.torvaTro.login.models.SchneiderUser
import com.torvaTro.login.utils.Constants

import kotlinx.android.synthetic.main.login_screen.*

class AccountLoginActivity : AccountAuthenticatorActivity(), LoginMvp {


    // Filled from the launching intent in initView; if the extra is absent it stays null and the
    // onError/onResult calls below are skipped.
    private var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    private var presenter: LoginPresenter = LoginPresenter()

    companion object {
        const val OPTIONS = "OPTIONS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_screen)
        // Attached before initView loads anything, so the presenter already has a view when the
        // web client hands it a redirect.
        presenter.attachView(this)
        setSupportActionBar(loginToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loginToolbar.setNavigationOnClickListener { onBackPressed() }
        // The spinner stays visible until onPageFinished hides it.
        showProgress(true)
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        accountAuthenticatorResponse = intent.getParcelableExtra("accountAuthenticatorResponse")
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.displayZoomControls = false
        mWebView.settings.domStorageEnabled = true
        mWebView.webViewClient = wvClient
        mWebView.loadUrl(Constants.loginURI.toString())
        // Retry reloads the current page and hides the error panel.
        btnRetry.setOnClickListener { mWebView.reload(); showError(false) }
    }

    private fun showError(show: Boolean) {
        errorView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showProgress(show: Boolean) {
        progress_bar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showWebView(show: Boolean) {
        mWebView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateAccountAuthenticatorResponseError(errorCode: Int, errorMessage: String) {
        accountAuthenticatorResponse?.onError(errorCode, errorMessage)
    }

    override fun updateAccountAuthenticatorResult(result: Bundle) {
        // The result is stored on the base activity and also sent to the caller's response before
        // the screen closes.
        setAccountAuthenticatorResult(result)
        accountAuthenticatorResponse?.onResult(result)
        finish()
    }

    override fun setLoginUser(schneiderUser: SchneiderUser) {

    }

    override fun missedUserDataError() {
        Toast.makeText(this, "Missed User Data", Toast.LENGTH_SHORT).show()
        finish()
    }

    // found is shared by onPageStarted and shouldOverrideUrlLoading, so the redirect is handed off
    // once, whichever callback sees it first.
    private val wvClient = object : WebViewClient() {

        // Set once the OAuth redirect has been handed to the presenter
        var found = false

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgress(true)
            showError(false)

            // Checked here too because a redirect may reach this callback before
            // shouldOverrideUrlLoading.
            if (url.startsWith("exampleapp://oauth") && !found) {
                found = true
                val manager = AccountManager.get(this@AccountLoginActivity)
                presenter.handleRedirectUri(manager, url)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showProgress(false)
            // The web view is only revealed while no redirect has been handed off.
            if (!found) {
                showProgress(false)
                showWebView(true)
            }
            // The first matching substring wins: a URL containing "reset-password" gets the
            // forget-password title, and any URL that matches nothing gets the sign-in title.
            val toolbarName: String = when {
                url?.contains("registration") == true -> getString(R.string.sign_up_login)
                url?.contains("signupcheck") == true -> getString(R.string.sign_up_login)
                url?.contains("register") == true -> getString(R.string.sign_up_login)
                url?.contains("signupsuccess") == true -> getString(R.string.sign_up_login)
                url?.contains("forgetPassword") == true -> getString(R.string.forget_password_login)
                url?.contains("reset-password") == true -> getString(R.string.forget_password_login)
                else -> getString(R.string.sign_in_login)
            }

            view?.let {
                // The toolbar title changes only once the page reports a title.
                if (it.title != null) {
                    loginToolbar.title = toolbarName
                }
            }

        }


        @SuppressLint("NewApi")
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Connection-refused and name-not-resolved errors never show the error panel.
            val ignoreError = error?.description?.equals("net::ERR_CONNECTION_REFUSED") ?: false
            val ignoreNameError = error?.description?.equals("net::ERR_NAME_NOT_RESOLVED") ?: false
            if (!ignoreError and !ignoreNameError) {
                // The panel also stays hidden when the failing request is the oauth redirect,
                // because that custom scheme is handled in the app rather than loaded.
                showError(request?.url?.toString()?.startsWith("exampleapp://oauth") != true)
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // This is the older-API error callback; it applies the same redirect rule but has no
            // ignore list.
            showError(failingUrl?.startsWith("exampleapp://oauth") != true)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            val host = uri.host?.toLowerCase(java.util.Locale.ROOT)
            if (host != null) {
                // The listed hosts, their subdomains and the redirect URL all stay inside the web
                // view.
                if (isHostOrSubdomain(host, "cs18.force.com")
                        || isHostOrSubdomain(host, "my.salesforce.com")
                        || isHostOrSubdomain(host, "vendor.example")
                        || host.endsWith(".force.com")
                        || url.startsWith("exampleapp://oauth"))
                {
                    if (url.startsWith("exampleapp://oauth") && !found) {
                        found = true
                        val manager = AccountManager.get(this@AccountLoginActivity)
                        presenter.handleRedirectUri(manager, url)
                        return true
                    }
                    // On an allowed host, a URL ending in "/gan" closes the activity instead of
                    // loading.
                    if (url.endsWith("/gan")) {
                        finish()
                        return true
                    }
                    return false
                }
            }
            // This host also loads in the web view, but it skips the redirect and "/gan" checks.
            if (host != null && isHostOrSubdomain(host, "authenticator.pingone.eu")) return false
            // Any other URL is offered to an external app; if no app handles it, nothing opens. In
            // both cases history is cleared and the login page reloads, so Back cannot return to
            // that URL.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            mWebView.clearHistory()
            mWebView.loadUrl(Constants.loginURI.toString())
            return true
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // The newer-API overload delegates to the string version so both follow the same
            // rules.
            return shouldOverrideUrlLoading(view, url)
        }

    }

    // Matches the exact host or a dot-prefixed suffix: "a.vendor.example" matches
    // "vendor.example", but "badvendor.example" does not.
    private fun isHostOrSubdomain(host: String, domain: String): Boolean {
        return host == domain || host.endsWith(".$domain")
    }

    override fun onBackPressed() {
        // Back walks the web history first and only leaves the activity when there is nothing to
        // go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
