package com.welvibex.torvaTro.webView

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.ezSelector.EZItem
import com.welvibex.torvaTro.base.model.ezSelector.SCItem
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.Dialogs
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import java.net.URLDecoder
import javax.inject.Inject

abstract class SchneiderWebViewActivity : BaseActivity(), SchneiderWebViewMVPView {

    companion object {
        /**
         * checkForDeepLinks matches these prefixes and the exact asset URL; the cart and range
         * links carry URL-encoded JSON after the prefix.
         */
        private const val CART_URL = "torvatro://addToCart?query="
        private const val BUNDLE_URL = "torvatro://addToCart/bundle"
        private const val RANGE_URL = "torvatro://setRange?query="
        private const val ASSET_VERIFIED_URL = "torvatro://assetVerified"
        private const val ENCODING = "UTF-8"
    }

    private var webView: WebView? = null
    /**
     * Set by a range link and attached when the products for a plain cart link arrive; stays null
     * if no range link was seen.
     */
    private var currentRange: Range? = null
    private val gson: Gson = GsonBuilder().create()
    /**
     * Cart and bundle link handling is routed through proposeClick on this; range and asset links
     * bypass it.
     */
    private val clickBus: ClickBus = ClickBus()
    /**
     * The not-found dialog currently shown; it is dismissed before a new one replaces it and on
     * destroy.
     */
    private var dialog: Dialog? = null
    @Inject
    lateinit var presenter: SchneiderWebViewPresenter

    /**
     * Fallback for URLs that no built-in rule matches; returning true stops the WebView loading
     * the URL, false lets it load as usual.
     */
    open fun processRedirect(url: String?): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = appComponent()

        if (appComponent != null) {
            appComponent.inject(this)
        }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Sends load errors and page completion to the open hooks, and gives checkForDeepLinks the
     * first look at each navigation in both the request-based and string-based callback variants.
     */
    private val webViewClient = object : WebViewClient() {
        @SuppressLint("NewApi")
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            onErrorReceived(request.url.toString())
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            onErrorReceived(failingUrl)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onPageFinished()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true cancels the WebView load because the link was handled here.
            return if (checkForDeepLinks(request?.url?.toString())) true
            else super.shouldOverrideUrlLoading(view, request)
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (checkForDeepLinks(url)) true
            else super.shouldOverrideUrlLoading(view, url)
        }
    }

    open fun onPageFinished() {}

    open fun onErrorReceived(failedUrl: String) {}

    private fun checkForDeepLinks(url: String?): Boolean {
        if (extractProduct(url) != null) {
            startActivity(ProductActivity.newIntentForProduct(this, extractProduct(url)!!))
            return true
        }

        return when {

            url?.startsWith(BUNDLE_URL) == true -> {
                clickBus.proposeClick {
                    // splitQuery yields the query parameters as a map; a missing id or a quantity
                    // that is not an integer drops the request with no feedback.
                    val encodedProducts = url.splitQuery()
                    val id = encodedProducts["id"]
                    val quantity = encodedProducts["quantity"]?.toIntOrNull()
                    val bundleProducts = encodedProducts["products"]
                    if (id != null && quantity != null) {
                        // The products parameter is a JSON list of SCItem; the presenter answers
                        // through the three-argument onProductsReceived.
                        presenter.loadProducts(id, quantity, gson.fromJson(bundleProducts, object : TypeToken<List<SCItem>>() {}.type))
                    }
                }
                true
            }

            url?.startsWith(CART_URL) == true -> {
                clickBus.proposeClick {
                    // Everything after the prefix is URL-decoded and then parsed as a JSON array
                    // of EZItem.
                    presenter.loadProducts(
                        gson.fromJson(
                            URLDecoder.decode(url.substring(CART_URL.count()), ENCODING),
                            object : TypeToken<ArrayList<EZItem>>() {}.type
                        )
                    )
                }
                true
            }

            url?.startsWith(RANGE_URL) == true -> {
                // A decoded JSON object of string fields; name defaults to empty and image may be
                // null. No screen opens here.
                val rangeDetails = gson.fromJson<Map<String, String>>(
                    URLDecoder.decode(url.substring(RANGE_URL.count()), ENCODING),
                    object : TypeToken<Map<String, String>>() {}.type
                )
                currentRange = Range().apply {
                    rangeName = rangeDetails["name"] ?: ""
                    pictureUrl = rangeDetails["image"]
                }
                true
            }

            // Exact match, so any query or trailing slash falls through to processRedirect.
            url == ASSET_VERIFIED_URL -> {
                assetRegistrationDone()
                true
            }
            else -> processRedirect(url)
        }
    }

    /**
     * The subclass calls this with its WebView; the reference is kept for onError and the
     * deep-link client is installed.
     */
    protected fun initWebView(webView: WebView) = with(webView) {

        this@SchneiderWebViewActivity.webView = this

        webViewClient = this@SchneiderWebViewActivity.webViewClient

        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.displayZoomControls = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE


    }

    /**
     * Opens add-to-cart with the last stored range, lets the subclass add extras, then closes this
     * screen.
     */
    override fun onProductsReceived(list: List<CartProduct>) {
        AddEZItemsActivity.newIntent(this, ArrayList(list), currentRange).apply {
            populateAddToCartIntent(this)
            startActivity(this)
        }
        finish()
    }

    /**
     * For a bundle, the range is requested before anything opens; the four-argument overload
     * follows.
     */
    override fun onProductsReceived(id: String, quantity: Int, list: List<CartProduct>) {
        presenter.loadRange(id, quantity, list)
    }

    /**
     * With a range, it goes on the intent and populateAddToCartIntent is skipped; without one, the
     * subclass extras are added instead.
     */
    override fun onProductsReceived(id: String, quantity: Int, list: List<CartProduct>, range: Range?) {
        AddEZItemsActivity.newIntent(this, id, quantity, ArrayList(list)).apply {
            if (range != null) {
                AddEZItemsActivity.addRangeToIntent(this, range)
            } else {
                populateAddToCartIntent(this)
            }
            startActivity(this)
        }
        finish()
    }

    override fun assetRegistrationDone() {
        // No-op by default
    }


    /**
     * Hides the page and shows the error in the retry view; retrying restores the page and reloads
     * the same EZItem list. With no retry view, the page stays hidden.
     */
    final override fun onError(error: Throwable, items: ArrayList<EZItem>) {
        webView?.visibility = View.INVISIBLE
        getRetryView()?.let {
            it.setError(error) {
                webView?.visibility = View.VISIBLE
                it.setVisible(false)
                presenter.loadProducts(items)
            }
        }
    }

    private fun extractProduct(url: String?): String? {
        if (url?.startsWith("http", true) == true || url?.startsWith("https", true) == true) {
            val splitUrl = url.split("/").reversed()
            if (splitUrl.size > 1 && splitUrl[1].equals("product", true)) {
                return splitUrl[0]
            }
        }
        return null
    }

    /**
     * An empty result shows only an information dialog. Otherwise a confirm dialog lists the
     * absent ids, and proceeding takes the bundle path when both id and quantity are present, else
     * the plain cart path.
     */
    final override fun showProductsNotFoundDialog(absent: Set<String>, received: List<CartProduct>, id: String?, quantity: Int?) {
        dialog?.dismiss()
        dialog = if (received.isEmpty()) {
            Dialogs.inform(this,
                getString(R.string.ez_selector_error_no_products_title),
                getString(R.string.ez_selector_error_no_products_message)
            )
        } else {
            Dialogs.confirm(this,
                getString(R.string.ez_selector_error_no_product_title),
                MissingProductsAdapter(this, absent),
                getString(R.string.ez_selector_error_proceed)
            ) {
                if (id != null && quantity != null) onProductsReceived(id, quantity, received)
                else onProductsReceived(received)
            }
        }
        dialog?.show()
    }

    /**
     * Subclasses add extras to the add-to-cart intent here; the default adds none.
     */
    open fun populateAddToCartIntent(addToCartIntent: Intent) = Unit
}
