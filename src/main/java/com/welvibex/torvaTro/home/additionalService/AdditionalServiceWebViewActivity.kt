/*
 * Shows one additional service's web page in a WebView, with a progress indicator, an empty state
 * and an offline retry. The service arrives as an intent extra built by newIntent. onCreate either
 * shows the empty view when there is no URL or sets up the WebView and loads the URL. After that
 * the base activity's callbacks drive the screen: onErrorReceived chooses between the empty state
 * and the retry view, and onPageFinished injects the service's CSS and reveals the page. Back and
 * toolbar-up both step back through web history before finishing.
 */
package com.welvibex.torvaTro.home.additionalService

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.webView.SchneiderWebViewActivity
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.WebViewPageLayoutBinding

class AdditionalServiceWebViewActivity : SchneiderWebViewActivity() {

  companion object {
    private const val KEY_SERVICE = "additionalService"

    fun newIntent(context: Context, service: AdditionalService): Intent {
      return Intent(context, AdditionalServiceWebViewActivity::class.java).apply {
        putExtra(KEY_SERVICE, service)
      }
    }
  }

  // The service travels as a Parcelable extra. This is null when the extra is absent.
  private val additionalService: AdditionalService? by lazy {
    @Suppress("DEPRECATION") intent.getParcelableExtra<AdditionalService>(KEY_SERVICE)
  }

  private val binding by lazy { WebViewPageLayoutBinding.inflate(layoutInflater) }
  private val progress get() = binding.progress
  /**
   * The Kotlin getter of a property named retryView would compile to getRetryView() and clash with
   * the override below, so it gets another JVM name.
   */
  @get:JvmName("retryViewBinding") private val retryView get() = binding.retryView
  private val toolbar get() = binding.toolbar
  private val customWebView get() = binding.customWebView
  private val emptyView get() = binding.emptyView

  override fun keyBucket(): String? = null

  override fun showProgressIfAny(show: Boolean) {
    progress.setVisible(show)
  }

  override fun getRetryView(): RetryView? {
    return retryView
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    Sydalio.localizeContentView(this)
    setSupportActionBar(toolbar)
    toolbar.setNavigationOnClickListener { handleBackKeyNavigation() }
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Without a URL nothing is loaded and the empty view is shown at once.
    if (additionalService?.url == null)
      showNothingToShow()
    else {
      title = additionalService?.title
      // Progress stays visible until onPageFinished or an error path hides it.
      showProgressIfAny(true)
      initWebView(customWebView)
      // js is now an on/off flag of the service (base.model.EnabledData), not a script text.
      additionalService?.js?.enabled?.let { customWebView.settings.javaScriptEnabled = it }
      customWebView.loadUrl(additionalService?.url!!)
    }
  }

  override fun onErrorReceived(failedUrl: String) {
    // Only failures of the service's own URL are handled; any other failing URL is ignored.
    if (failedUrl == additionalService?.url) {
      if (hasInternetConnection())
        showNothingToShow()
      else {
        showProgressIfAny(false)
        customWebView.setVisible(false)
        // The retry action hides itself, shows progress and reloads, so onPageFinished can reveal
        // the page afterwards.
        retryView.setNoInternetError {
          retryView.setVisible(false)
          showProgressIfAny(true)
          customWebView.reload()
        }
      }
    }
  }

  override fun onPageFinished() {
    // A visible retry view means the last load failed while offline, so the page stays hidden and
    // no CSS is injected.
    if (!retryView.isVisible()) {
      additionalService?.css?.inject?.let { injectScriptFile(it) }
      customWebView.setVisible(true)

      showProgressIfAny(false)
    }
  }

  private fun showNothingToShow() {
    showProgressIfAny(false)
    customWebView.clearHistory()
    customWebView.loadUrl("about:blank")
    emptyView.setVisible(true)
  }

  override fun onResume() {
    super.onResume()
    Sydalio.localizeActivity(this)
  }

  override fun onBackPressed() {
    handleBackKeyNavigation()
  }

  private fun handleBackKeyNavigation() {
    // Once showNothingToShow has run, the empty view is visible, so back finishes instead of
    // walking the history.
    if (emptyView.isVisible() || !customWebView.canGoBack()) finish()
    else customWebView.goBack()
  }

  private fun injectScriptFile(inject: String) {
    try {
      // Base64 keeps quotes and line breaks in the CSS from breaking the JavaScript string
      // literal, and atob, escape and decodeURIComponent turn the UTF-8 bytes back into text.
      val encoded = Base64.encodeToString(inject.toByteArray(), Base64.NO_WRAP)
      customWebView.loadUrl(
          "javascript:(function() {"
              + "var parent = document.getElementsByTagName('head')[0];"
              + "var style = document.createElement('style');"
              + "style.type = 'text/css';"
              // The browser Base64-decodes the content into the style element
              + "style.innerHTML = decodeURIComponent(escape(window.atob('" + encoded + "')));"
              + "parent.appendChild(style)"
              + "})();")
      customWebView.visibility = View.VISIBLE

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
