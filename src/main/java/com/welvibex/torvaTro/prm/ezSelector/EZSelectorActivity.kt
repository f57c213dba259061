/*
 * Shows a web page for one of the selector screens in a WebView, picked by four start helpers that
 * put a URL, optionally a Range and a selector flag into the intent. onCreate uses the flag to set
 * the toolbar title and icon, attaches both presenters, then loads the URL with caching off. Web
 * callbacks for page finished and load errors go to ezSelectorPresenter, which calls back
 * showProgress, onPageLoaded, showEmptyView or showRetryView. Back steps through web history
 * unless the empty view is visible.
 */
package com.welvibex.torvaTro.prm.ezSelector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import com.sydalio.android.`$InternalALPlugin`
import com.dynatrace.android.callback.Callback
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.webView.SchneiderWebViewActivity
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityEzSelectorBinding

class EZSelectorActivity : SchneiderWebViewActivity(), EZSelectorMVPView, AnalyticsUtil {

    /**
     * Turns forwarded web events into view states; it is attached in onCreate and detached in
     * onDestroy, so callbacks outside that span do nothing.
     */
    private val ezSelectorPresenter = EZSelectorPresenter()

    /**
     * Built on first access without locking, so it must only be read on one thread; setContentView
     * in onCreate is its first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEzSelectorBinding.inflate(layoutInflater)
    }

    /**
     * Set from the intent in onCreate and compared with each failing URL, so only a failure of the
     * start page changes what the screen shows.
     */
    private var currentUrl: String? = null
    /**
     * Falls back to false when the extra or the intent is missing; only startProductSelector and
     * startSelectAndConfig set it to true.
     */
    private val isProductSelector by lazy {
        intent?.getBooleanExtra(KEY_SELECTOR, false) ?: false
    }
    /**
     * Null for start and startProductSelector, which put no range; it is handed on unchanged to
     * the add-to-cart intent.
     */
    private val range by lazy {
        intent?.getParcelableExtra<Range>(KEY_RANGE)
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_SELECTOR = "isSelector"
        private const val KEY_RANGE = "range"

        fun start(context: Context, url: String) {
            val intent = Intent(context, EZSelectorActivity::class.java)
                .putExtra(KEY_URL, url)

            context.startActivity(intent)
        }

        /**
         * Takes the URL from the range's product configurator URL and keeps the range itself for
         * add-to-cart.
         */
        fun startEZSelector(context: Context, range: Range) {
            val intent = Intent(context, EZSelectorActivity::class.java)
                .putExtra(KEY_URL, range.productConfiguratorUrl)
                .putExtra(KEY_RANGE, range)

            context.startActivity(intent)
        }

        fun startProductSelector(context: Context, url: String) {
            val intent = Intent(context, EZSelectorActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_SELECTOR, true)

            context.startActivity(intent)
        }

        /**
         * Sets both the range and the selector flag, so this launch gets the product-selector
         * toolbar and can still fill the add-to-cart intent.
         */
        fun startSelectAndConfig(context: Context, range: Range) {
            val intent = Intent(context, EZSelectorActivity::class.java)
                .putExtra(KEY_URL, range.selectAndConfigUrl)
                .putExtra(KEY_RANGE, range)
                .putExtra(KEY_SELECTOR, true)

            context.startActivity(intent)
        }
    }

    override fun showProgress(visible: Boolean) {
        binding.progress.setVisible(visible)
    }

    override fun onErrorReceived(failedUrl: String) {
        // Passing the start URL and the current connectivity lets the presenter ignore failures of
        // other resources and choose between the empty view and the retry view.
        ezSelectorPresenter.onErrorReceived(failedUrl, currentUrl, hasInternetConnection())
    }

    override fun onPageFinished() {
        ezSelectorPresenter.onPageFinished()
    }

    override fun getRetryView(): RetryView = binding.retryView

    override fun showProgressIfAny(show: Boolean) {
        showProgress(show)
    }

    /**
     * History is cleared before the blank page loads, and back leaves the screen while the empty
     * view shows.
     */
    override fun showEmptyView() {
        binding.customWebView.apply {
            clearHistory()
            loadUrl("about:blank")
        }
        binding.emptyView.setVisible(true)
    }

    override fun showRetryView() {
        binding.customWebView.setVisible(false)

        // The retry action hides the retry view, shows progress and reloads; when the reload
        // finishes, onPageLoaded shows the web view again.
        binding.retryView.setNoInternetError {
            binding.retryView.setVisible(false)
            showProgressIfAny(true)

            binding.customWebView.reload()
        }
    }

    /**
     * called when website load is complete
     * */
    override fun onPageLoaded() {
        // A page-finished callback that arrives while the retry view is up must not reveal the web
        // view or hide the retry state.
        if (!binding.retryView.isVisible()) {
            binding.customWebView.setVisible(true)

            showProgress(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // For example, startSelectAndConfig gives the product_selector title with a close icon,
        // and start gives prm_easy_selector with a back icon.
        if (isProductSelector) {
            binding.toolbar.title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.product_selector)
            binding.toolbar.setNavigationIcon(R.drawable.icon_close)
        } else {
            binding.toolbar.title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.prm_easy_selector)
            binding.toolbar.setNavigationIcon(R.drawable.icon_back)
        }
        currentUrl = intent?.extras?.getString(KEY_URL)
        `$InternalALPlugin`.setActionBar(this, binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { view ->
            Callback.onClick_enter(view)
            // In selector mode close finishes the screen at once; otherwise it goes through
            // onBackPressed, so web history is walked first. The finally block pairs the exit
            // callback with the enter call even if this throws.
            try {
                if (isProductSelector) finish()
                else onBackPressed()
            } finally {
                Callback.onClick_exit()
            }
        }

        initWebView(binding.customWebView)
        // Caching is turned off so each load asks for the page again instead of using a stored
        // copy.
        binding.customWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Both presenters are attached before the first loadUrl, so even early load callbacks
        // reach a view.
        presenter.attachView(this)
        ezSelectorPresenter.attachView(this)

        // If the intent has no URL, nothing is loaded.
        currentUrl?.let {
            binding.customWebView.loadUrl(it)
        }
        (binding.toolbar.parent as? View)?.let { customActionBar ->
            customActionBar.applyEdgeToEdgeInsetsCompat()
        }

        // The root view takes only the bottom inset because the toolbar's parent has already taken
        // the top one.
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(this, screenName)
    }

    override fun onBackPressed() {
        // With the empty view showing, back always leaves the screen, even if the WebView could go
        // back.
        if (!binding.emptyView.isVisible() && binding.customWebView.canGoBack()) {
            binding.customWebView.goBack()
        } else
            super.onBackPressed()
    }

    override val screenName: Page get() {
        return Page.PAGE_EASY_SELECTOR
    }

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.UNDEFINED
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }

    override fun onDestroy() {
        presenter.detachView()
        // Detaching before super means later web callbacks find a null view in the presenter and
        // change nothing.
        ezSelectorPresenter.detachView()
        super.onDestroy()
    }

    override fun populateAddToCartIntent(addToCartIntent: Intent) {
        // The range may be null here when the screen was opened without one.
        AddEZItemsActivity.addRangeToIntent(addToCartIntent, range)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
