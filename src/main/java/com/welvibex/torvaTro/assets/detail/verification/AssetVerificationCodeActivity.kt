/*
 * Hosts a web page in a toolbar screen: the URL passed through newIntent is loaded after the
 * view's cache is cleared and the base web view setup runs. Back presses walk the page history
 * before closing the screen, and URLs without "ecostartup" in them are handed to another app. When
 * the page signals that registration is done, the screen records an analytics event, sets
 * RESULT_OK and closes.
 */
package com.welvibex.torvaTro.assets.detail.verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.webView.SchneiderWebViewActivity
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityEzSelectorBinding

class AssetVerificationCodeActivity : SchneiderWebViewActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the unsynchronized
     * lazy mode assumes use from the main thread only.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityEzSelectorBinding.inflate(layoutInflater)
    }

    private var currentUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.asset_get_verification_code)
        // Stays null if the intent lacks the extra, and then nothing is loaded.
        currentUrl = intent?.extras?.getString(KEY_URL)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            GoogleAnalyticsTracker.setEventTracking(
                AnalyticConstants.Page.PAGE_ASSET_VERIFICATION,
                AnalyticConstants.Category.ASSET_VERIFICATION,
                AnalyticConstants.Action.BACK
            )
            onBackPressed()
        }

        // The cache, including disk files, is wiped before the first load.
        binding.customWebView.clearCache(true)
        initWebView(binding.customWebView)
        currentUrl?.let(binding.customWebView::loadUrl)
    }

    override fun onBackPressed() {
        // Goes back one page while the web view has history; back closes the activity only from
        // the first page.
        if (binding.customWebView.canGoBack()) {
            binding.customWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getRetryView(): RetryView = binding.retryView

    override fun onPageFinished() {
        showProgress(false)
    }

    override fun showProgressIfAny(show: Boolean) {
        showProgress(show)
    }

    override fun assetRegistrationDone() {
        GoogleAnalyticsTracker.setEventTracking(
            AnalyticConstants.Page.PAGE_ASSET_VERIFICATION,
            AnalyticConstants.Category.ASSET_VERIFICATION,
            AnalyticConstants.Action.DONE
        )

        // RESULT_OK is set only here, just before finishing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Returns false, taking no action here, for URLs containing "ecostartup", and returns true
     * after sending any other URL to an ACTION_VIEW intent. For example, a URL with /ecostartup/
     * in its path stays in place, while a plain external link opens in another app.
     */
    override fun processRedirect(url: String?): Boolean {
        return if (url?.contains("ecostartup") == true) {
            false
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        }
    }

    private fun showProgress(visible: Boolean) {
        binding.progress.setVisible(visible)
    }

    companion object {

        private const val KEY_URL = "url"

        fun newIntent(context: Context, url: String) = Intent(
            context,
            AssetVerificationCodeActivity::class.java
        ).apply {
            putExtra(KEY_URL, url)
        }
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }
}
