/*
 * Shows a user profile web page inside a WebView after refreshing the access token and installing
 * an SSO cookie, then reports one result to whoever built the launch intent. A caller builds the
 * intent with createUserProfileIntent, and onCreate unpacks it, ending early through
 * finishAndSetResult when any piece is missing or unreadable. setupBindings configures the WebView
 * clients, then refreshTokenAndLoadPage chains token refresh, cookie preparation, setCookie and
 * the page load. Navigating to a redirect URL, or pressing back on the first page, calls
 * closeProfileActivity, which logs out or refreshes once more before finishing. A file chooser
 * request from the page is parked in mFilePathCallback until webviewFilePickerLauncher returns.
 */
package com.se.module.seidms.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.se.module.seidms.AuthentModule
import com.se.module.seidms.R
import com.se.module.seidms.accountmanager.SSOHelper
import com.se.module.seidms.activities.receiver.SECIAMResultReceiver
import com.se.module.seidms.databinding.SeidmsActivityEditUserInfoBinding
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.profile.ProfileAction
import com.se.module.seidms.utils.FilePickerUtils
import com.se.module.seidms.utils.FileUtils

import java.net.HttpCookie
import java.net.URLEncoder

internal class ProfileActivity : AppCompatActivity() {

    lateinit var binding: SeidmsActivityEditUserInfoBinding

    private lateinit var mEndpointConfig: ClientEndpointsConfiguration
    private lateinit var mClientCredential: ClientCredential
    /**
     * Assigned in the token refresh callback before the page load is posted, so the
     * WebViewClient's host comparison only runs once it is set.
     */
    private lateinit var mWebViewUrl: Uri

    /**
     * The WebView's pending file chooser callback, kept between onShowFileChooser and the picker
     * result; at most one is held at a time.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Whatever logout reports, the activity finishes with RESULT_OK and a successful null result.
     */
    private val logoutResultLauncher =
        registerForActivityResult(LogoutContract()) {
            finishAndSetResult(Activity.RESULT_OK, Result.success(null))
        }

    /**
     * A cancelled or failed pick hands null to the WebView callback, which ends the page's file
     * request with no selection; clearing the field afterwards lets the next request start fresh.
     */
    private val webviewFilePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (mFilePathCallback != null) {
            val uris = if (result.resultCode == Activity.RESULT_OK) parseWebViewFilePickerResult(result.data) else null
            mFilePathCallback!!.onReceiveValue(uris)
            mFilePathCallback = null
        } else SEIDMSLog.warn("mFilePathCallback is null, cannot return the chosen file")
    }

    companion object {

        /**
         * Lives in the companion object, so it is shared by every instance; it is true from
         * onCreate until finishAndSetResult or onDestroy clears it.
         */
        var activityOpened = false

        /**
         * Credentials and endpoint config travel as JSON strings and are decoded again in
         * onCreate; the callback is wrapped in a receiver that turns the result bundle sent by
         * finishAndSetResult into a Result through SSOAuthStateToken.fromBundle.
         */
        internal fun createUserProfileIntent(
            context: Context?,
            profileAction: ProfileAction,
            clientCredential: ClientCredential,
            endpointConfig: ClientEndpointsConfiguration,
            callback: (Result<SSOAuthStateToken>) -> Unit
        ): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(EXTRA_ACTION, profileAction)
            intent.putExtra(EXTRA_CLIENT_CREDENTIALS, clientCredential.jsonSerialize().toString())
            intent.putExtra(EXTRA_ENDPOINT_CONFIG, endpointConfig.jsonSerialize().toString())
            intent.putExtra(
                EXTRA_RESULT_RECEIVER,
                SECIAMResultReceiver { bundle ->
                    callback(SSOAuthStateToken.fromBundle(bundle))
                }
            )
            return intent
        }

        internal const val EXTRA_ACTION = "EXTRA_ACTION"
        internal const val EXTRA_ENDPOINT_CONFIG = "EXTRA_ENDPOINT_CONFIG"
        internal const val EXTRA_CLIENT_CREDENTIALS = "EXTRA_CLIENT_CREDENTIALS"
        internal const val EXTRA_RESULT_RECEIVER = "EXTRA_RESULT_RECEIVER"

        private const val TAG = "ProfileActivity"

        internal fun shouldCloseWebview(url: String, cc: ClientCredential): Boolean {

            return url.contains(cc.redirectUrlProfile) ||
                    url.contains(cc.redirectUrl) ||
                    url.contains(URLEncoder.encode(cc.redirectUrlProfile, "UTF-8")) ||
                    url.contains(URLEncoder.encode(cc.redirectUrl, "UTF-8")) ||
                    url.contains("/identity/idp/login?app=null")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SeidmsActivityEditUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        actionBar?.hide()

        activityOpened = true

        // The checks run in order, and each failure returns right after finishing with
        // RESULT_CANCELED, so the lateinit fields below are never read unset.
        val extras = intent.extras
        if (extras == null) {
            finishAndSetResult(RESULT_CANCELED, Result.failure(SEAuthentModuleException("Profile Extras cannot be null")))
            return
        } else if (AuthentModule.getInstance() == null) {
            finishAndSetResult(RESULT_CANCELED, Result.failure(SEAuthentModuleException("Module instance is null")))
            return
        }

        try {
            // Any deserialization error, including one from a missing extra, becomes a cancelled
            // result instead of a crash.
            mClientCredential = ClientCredential.jsonDeserialize(extras.getString(EXTRA_CLIENT_CREDENTIALS) ?: "")
        } catch (e: Exception) {
            finishAndSetResult(RESULT_CANCELED, Result.failure(SEAuthentModuleException("Cannot deserialize client credentials for profile")))
            return
        }

        try {
            mEndpointConfig = ClientEndpointsConfiguration.jsonDeserialize(extras.getString(EXTRA_ENDPOINT_CONFIG) ?: "")
        } catch (e: Exception) {
            finishAndSetResult(RESULT_CANCELED, Result.failure(SEAuthentModuleException("Cannot deserialize endpoints config for profile")))
            return
        }

        val action = extras.getParcelable<ProfileAction>(EXTRA_ACTION)
        if (action == null) {
            finishAndSetResult(RESULT_CANCELED, Result.failure(SEAuthentModuleException("Profile action cannot be null")))
            return
        }

        // Bindings are set up first so the WebView clients are in place before
        // refreshTokenAndLoadPage posts the load.
        setupBindings(action)
        refreshTokenAndLoadPage(action.buildLoadUrl(mEndpointConfig))
    }

    private fun setupBindings(profileActionType: ProfileAction) {

        val themeColor = resources.getColor(R.color.seui_primary_active, theme)
        binding.progressBar.indeterminateDrawable
            .setColorFilter(PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_IN))

        // JavaScript and DOM storage are enabled, and ProfileJSHandler is exposed to page scripts
        // under the name "ProfileJSHandler".
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.addJavascriptInterface(ProfileJSHandler(this), "ProfileJSHandler")
        // The download URL is converted by FileUtils.getBase64StringFromBlobUrl, and the returned
        // string is loaded back into the same WebView.
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            SEIDMSLog.debug("[ProfileActivity] onDownloadStart $url")
            binding.webView.loadUrl(FileUtils.getBase64StringFromBlobUrl(url))
        }
        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                SEIDMSLog.verbose("[ProfileActivity] loading url: $url")

                // The close check comes before the host check, so a redirect URL on another host
                // ends the activity instead of opening externally.
                if (shouldCloseWebview(url, mClientCredential)) {
                    closeProfileActivity(url)
                    return true
                }

                // links to another host are opened outside the webview
                if (request.url.host != mWebViewUrl.host) {
                    // If no app can handle the link, the error is logged and loading falls through
                    // to the default handling.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        SEIDMSLog.error("[ProfileActivity] shouldOverrideUrlLoading: $e")
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The page stays hidden behind the progress bar until its first load finishes;
                // closeProfileActivity shows the bar again while it works.
                binding.webView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {

                SEIDMSLog.debug("[ProfileActivity] onShowFileChooser")

                // A newer chooser request answers any older pending one with null so the older
                // callback is not left waiting.
                if (mFilePathCallback != null) mFilePathCallback!!.onReceiveValue(null)
                mFilePathCallback = filePathCallback

                try {
                    val intent = Intent.createChooser(fileChooserParams.createIntent(), "File Chooser")
                    webviewFilePickerLauncher.launch(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    Log.e(TAG, "Cannot Open File Chooser: $e")
                    mFilePathCallback = null
                    return false
                }
            }
        }
    }

    /**
     * Token refresh, cookie preparation and page load run as nested callbacks; a failure at either
     * stage finishes with RESULT_CANCELED and wraps the cause. The load is posted so it runs on
     * the WebView's UI thread, whichever thread delivers the callback.
     */
    private fun refreshTokenAndLoadPage(webViewUrl: String) = AuthentModule

        .getInstance()!!
        .refreshToken(this) { tokenRefreshResult ->

            if (tokenRefreshResult.isSuccess) {

                val token = tokenRefreshResult.getOrThrow()

                // Cookies must be accepted before the SSO cookie is stored for the page request.
                CookieManager.getInstance().setAcceptCookie(true)
                mWebViewUrl = Uri.parse(webViewUrl)

                SSOHelper.prepareSSOCookie(token.accessToken, mEndpointConfig) { prepareSSOCookieResult ->

                    if (prepareSSOCookieResult.isSuccess) {
                        setCookie(prepareSSOCookieResult.getOrThrow())
                        binding.webView.post { binding.webView.loadUrl(webViewUrl) }
                    }

                    prepareSSOCookieResult.exceptionOrNull()?.let { e ->
                        finishAndSetResult(
                            RESULT_CANCELED,
                            Result.failure(SEAuthentModuleException("Exception during SSO cookie setup", e))
                        )
                    }
                }
            }

            tokenRefreshResult.exceptionOrNull()?.let { e ->
                finishAndSetResult(
                    RESULT_CANCELED,
                    Result.failure(SEAuthentModuleException("Exception during profile token refresh", e))
                )
            }
        }

    /**
     * A URL containing "logout" anywhere triggers logout; any other URL, null included, refreshes
     * the token again and returns that result, RESULT_OK on success and RESULT_CANCELED on
     * failure. The module check is repeated because the instance can be gone by the time the page
     * closes.
     */
    private fun closeProfileActivity(url: String?) {

        binding.progressBar.visibility = View.VISIBLE
        val module = AuthentModule.getInstance()
        if (module != null) {

            if (url != null && url.contains("logout"))
                module.logout(logoutResultLauncher)
            else
                module.refreshToken(this) {
                    finishAndSetResult(
                        if (it.isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                        it
                    )
                }

        } else {
            finishAndSetResult(
                RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Module instance is null"))
            )
        }
    }

    /**
     * Called from every exit path. The Result is put into the bundle under "ARG_AUTH_STATE"
     * through putSerializable, and without a receiver extra the activity just finishes.
     */
    internal fun finishAndSetResult(resultCode: Int, result: Result<Any?>) {
        activityOpened = false
        // send the result to the caller's receiver, if any
        (intent.getParcelableExtra<ResultReceiver>(EXTRA_RESULT_RECEIVER))
            ?.send(
                resultCode,
                Bundle().apply { putSerializable("ARG_AUTH_STATE", result) }
            )
        finish()
    }

    /**
     * The cookie is stored under an https URL built from the cookie's domain, and flush writes the
     * cookie store to persistent storage.
     */
    internal fun setCookie(httpCookie: HttpCookie) {

        val cookieManager = CookieManager.getInstance()
        val cookieString = SSOHelper.createCookieString(httpCookie)
        SEIDMSLog.debug("[ProfileActivity] $mWebViewUrl Cookie=\"${httpCookie.name}\"")
        cookieManager.setCookie("https://${httpCookie.domain}", cookieString)
        cookieManager.flush()
    }

    /**
     * Returns a one-element array or null. Only the single data URI is read: Google Drive URIs are
     * resolved through FilePickerUtils, and any other URI is reparsed from the intent's data
     * string.
     */
    private fun parseWebViewFilePickerResult(data: Intent?): Array<Uri>? {

        val rawResult = data?.data
        val parsedResult = rawResult?.let {

            if (FilePickerUtils.isGoogleDriveUri(it))
                FilePickerUtils.getDriveFilePath(it, this)
            else data?.dataString?.let { result -> Uri.parse(result) }
        }

        if (rawResult != null) SEIDMSLog.debug("[ProfileActivity] onShowFileChooser parsedResult: $parsedResult")
        return parsedResult?.let { arrayOf(it) }
    }

    /**
     * Back steps through the WebView history first; on the first page it closes with the current
     * URL, so a page whose URL contains "logout" triggers a logout.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {

        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else closeProfileActivity(binding.webView.url)
    }

    /**
     * If the module instance disappeared while the activity was in the background, it finishes
     * with a cancelled result.
     */
    override fun onResume() {

        super.onResume()
        if (AuthentModule.getInstance() == null)
            finishAndSetResult(
                RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Module instance is null"))
            )
    }

    override fun onDestroy() {

        // destroy webview before the activity
        (binding.webView.parent as ViewGroup).removeAllViews()
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()

        activityOpened = false
    }

}
