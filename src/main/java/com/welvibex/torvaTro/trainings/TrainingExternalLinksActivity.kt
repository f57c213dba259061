/*
 * Opens the training link passed in the launching intent in an external browser and titles the
 * screen from the intent, while also managing the embedded web view inherited from the base web
 * view activity. Callers start it through newIntent, which stores the Uri and title under the
 * companion keys. Callbacks from the base class drive what is shown: onPageFinished reveals the
 * web view unless the retry view is up, and onErrorReceived for the launched URL shows either the
 * empty view or a retry view, depending on connectivity. The toolbar's navigation button and the
 * system back button both step back through web history before leaving.
 */
package com.welvibex.torvaTro.trainings

import androidx.core.view.isVisible
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.webView.SchneiderWebViewActivity
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.TrainingExternalLinkBinding
import kotlin.LazyThreadSafetyMode.NONE

class TrainingExternalLinksActivity : SchneiderWebViewActivity() {

    private val binding by lazy(NONE) { TrainingExternalLinkBinding.inflate(layoutInflater) }

    private val pageTitle by lazy { intent.getStringExtra(KEY_TITLE) }

    /**
     * Read as a Parcelable Uri, matching what newIntent stores, and null if the extra is absent.
     */
    private val url by lazy { intent.getParcelableExtra<android.net.Uri>(KEY_URL) }

    override fun showProgressIfAny(show: Boolean) = showProgress(show)

    override fun getRetryView(): RetryView = binding.trainingRetryView

    override fun keyBucket(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The toolbar is registered as the action bar before supportActionBar is asked to show the
        // up arrow.
        `$InternalALPlugin`.setActionBar(this, binding.trainingToolbar)
        binding.trainingToolbar.setNavigationOnClickListener { handleBackKeyNavigation() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.trainingToolbar.setNavigationIcon(R.drawable.icon_back)

        // Uses the Uri's string form, which onErrorReceived later compares against the failing
        // URL.
        load(url.toString())
    }

    /**
     * A null string shows the empty view; otherwise the screen title is set and the URL is handed
     * to startBrowser.
     */
    private fun load(urlData: String?) {
        if (urlData == null) {
            showNothingToShow()
        } else {
            title = pageTitle
            try {
                startBrowser(urlData)
            } catch (e: Exception) {
                // Any exception from startBrowser becomes a toast, and the activity stays open.
                toast(R.string.sso_browser_unavailable)
            }
        }
    }

    private fun handleBackKeyNavigation() {
        // Web history is used only while the empty view is hidden, so after showNothingToShow the
        // button closes the screen.
        if (!binding.trainingWebEmptyView.isVisible && binding.trainingWebView.canGoBack()) {
            binding.trainingWebView.goBack()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Same rule as the toolbar button, except that leaving goes through the default back
        // handling.
        if (!binding.trainingWebEmptyView.isVisible && binding.trainingWebView.canGoBack()) {
            binding.trainingWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPageFinished() {
        onPageLoaded()
    }

    private fun showProgress(visible: Boolean) {
        when {
            visible -> showBlockingLoader()
            else -> hideBlockingLoader()
        }
    }

    /**
     * The web view is hidden, and the retry action hides the retry view, shows the loader again
     * and reloads the current page.
     */
    private fun showRetryView() {
        binding.trainingWebView.isVisible = false
        binding.trainingRetryView.setNoInternetError {
            binding.trainingRetryView.isVisible = false
            showProgressIfAny(true)
            binding.trainingWebView.reload()
        }
    }

    private fun onPageLoaded() {
        // While the retry view is visible, a finished page leaves the web view hidden and the
        // loader state unchanged.
        if (!binding.trainingRetryView.isVisible) {
            binding.trainingWebView.isVisible = true
            showProgress(false)
        }
    }

    private fun showNothingToShow() {
        showProgressIfAny(false)
        // History is cleared before the blank page loads, so canGoBack is false afterwards and
        // back exits.
        binding.trainingWebView.clearHistory()
        binding.trainingWebView.loadUrl("about:blank")
        binding.trainingWebEmptyView.isVisible = true
    }

    override fun onErrorReceived(failedUrl: String) {
        // Errors from other URLs, such as sub-resources or later navigations, are ignored.
        if (failedUrl == url.toString()) {
            when {
                // When online, the failure is treated as content that cannot be shown; when
                // offline, the retry view is offered instead.
                hasInternetConnection() -> showNothingToShow()
                else -> {
                    showProgressIfAny(false)
                    showRetryView()
                }
            }
        }
    }

    companion object {

        private const val KEY_URL = "url"

        private const val KEY_TITLE = "title"

        /**
         * Starts the activity directly and returns nothing, rather than returning an Intent.
         */
        fun newIntent(
            context: Context,
            url: android.net.Uri,
            title: String
        ) {
            val intent = Intent(context, TrainingExternalLinksActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is passed through the plugin's wrap before the activity attaches it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? = `$InternalALPlugin`.onCreateView(name, context, attrs).run {
        super.onCreateView(name, context, attrs)
    }
}
