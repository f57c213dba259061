package com.se.module.sesupport.activities.faq

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

import com.se.module.sesupport.R
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.databinding.SesupportActivitySeFaqDetailsBinding
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.faq.FaqData
import com.se.module.sesupport.viewmodels.faq.FaqDetailsViewModel

/**
 * Handles FAQ article rendering using an internal web view.
 *
 * It is also intercepting all links from the FAQ article which are having redirect content to
 * other FAQs or redirection to external web pages.
 */
class SEFaqDetailsActivity : BaseSESupportActivity() {

    companion object {
        /**
         * Used as the base URL of the injected page, so relative links in an answer resolve
         * against it.
         */
        const val FAQ_BASE_URL = "https://www.support-portal.example"
        fun createIntent(context: Context, document: FaqData): Intent {
            val intent = Intent(context, SEFaqDetailsActivity::class.java)
            intent.putExtra("faqId", document.id)
            return intent
        }
    }

    private lateinit var binding: SesupportActivitySeFaqDetailsBinding
    private val viewModel: FaqDetailsViewModel by lazy {
        ViewModelProvider(this).get(FaqDetailsViewModel::class.java)
    }

    // Used to skip any accidental working with destroyed WebView instance
    private var isWebViewDestroyed = false

    /**
     * Init UI
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SesupportActivitySeFaqDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.sesupport_faqs))

        // A missing ID aborts creation with an exception.
        val faqId = intent.getStringExtra("faqId") ?: throw SESupportModuleException("FAQ ID not found")

        SESupportLog.debug("Create details for $faqId")
        // Keeps this screen in day mode, since the injected page sets only the headline colour.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO

        binding.faqItemWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                SESupportLog.debug("Clicked on $url")
                // Use regex to try extract URL parameters from standard URL link so they can be used
                // to load them via general URL resolve operation
                val regex = Regex("https://.*\\.com/(\\w+)/(\\w+).*faqs.+(FA[0-9]+)")
                val foundGroups = regex.find(url)
                if (foundGroups != null) {
                    val (country, language, faqId) = foundGroups.destructured
                    viewModel.getFaqDetails(faqId, country, language)
                } else {
                    openExternalUrlLink(url)
                }
                // Returning true means the WebView never navigates by itself. Every link is either
                // reloaded as FAQ content or handed to an external app.
                return true
            }
        }

        // Downloads are passed to an external app as well.
        binding.faqItemWebView.setDownloadListener { url, _, _, _, _ ->
            openExternalUrlLink(url)
        }

        binding.faqItemWebView.settings.javaScriptEnabled = true

        binding.faqDetailsRetry.setOnClickListener {
            // Retry asks again with the ID from the intent only, with no country or language.
            viewModel.getFaqDetails(faqId)
        }

        // Observe state and act accordingly
        viewModel.state.observe(this) {
            when (it) {
                is FaqDetailsViewModel.FaqDetailsState.Loading -> {
                    toggleProgressBar(it.isLoading)
                    toggleFaqNotFoundError(false)
                }
                is FaqDetailsViewModel.FaqDetailsState.Error -> {
                    toggleProgressBar(false)
                    toggleFaqNotFoundError(true)
                }
            }
        }

        // Observe FAQ details and if ready (their fetch was successful), load them to the webView instance
        viewModel.faqDetails.observe(this) {
            toggleProgressBar(false)
            toggleFaqNotFoundError(false)
            // A null value emitted here throws.
            loadFaqPage(it!!)
        }

        viewModel.getFaqDetails(faqId)
    }

    /**
     * Destroy WebView instance.
     */
    override fun onDestroy() {
        // The WebView is detached from its parent before it is destroyed. The flag then makes
        // loadFaqPage ignore results that arrive late.
        val parent = binding.faqItemWebView.parent as ViewGroup
        parent.removeAllViews()
        binding.faqItemWebView.removeAllViews()
        binding.faqItemWebView.destroy()
        isWebViewDestroyed = true
        super.onDestroy()
    }

    /**
     * Render FAQ item details.
     *
     * @param faqData data to be rendered.
     */
    private fun loadFaqPage(faqData: FaqData) {
        // Masking drops the alpha byte so CSS gets a six-digit colour. For example, 0xFF1A2B3C
        // becomes "#1a2b3c".
        val textColor =
            String.format("#%06x", getColor(com.se.module.seui.R.color.seui_primary_active) and 0xffffff)
        // Title and answer are inserted as markup, so tags inside the answer render as HTML.
        val html = """
                    <html>
                    <head>
                        <meta name="viewport" content="width=device-width, initial-scale=1">
                        <style>
                            body > h1.faq-headline { color: $textColor; font-size: 17px; font-weight: normal; }
                            /* Images and videos tend to be a little bit too big */
                            img { max-width: 100%; height: auto !important; }
                            iframe { max-width: 100%; height: auto !important; }
                        </style>
                    </head>
                    <body>
                    <h1 class="faq-headline">${faqData.title}</h1>
                    ${faqData.answer}
                    </body>
                    </html>""".trimIndent()
        SESupportLog.debug("Show child ${faqData.id}")
        // Skips loading once onDestroy has destroyed the WebView.
        if (!isWebViewDestroyed) {
            binding.faqItemWebView.loadDataWithBaseURL(FAQ_BASE_URL, html, "text/html", "UTF-8", null)
            // Returns to the top, because an article loaded from a link reuses the same WebView
            // and its scroll position.
            binding.faqItemWebView.pageUp(true)
        }
    }

    /**
     * Open default system browser to display unknown URL (not FAQ)
     *
     * @param url Full url to display.
     */
    private fun openExternalUrlLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link, so the tap does nothing.
        }
    }

    /**
     * Toggle visibility of progress bar.
     *
     * @param isProgress True for visible and false for gone.
     */
    private fun toggleProgressBar(isProgress: Boolean) {
        binding.faqDetailsProgressBar.visibility = if (isProgress) View.VISIBLE else View.GONE
    }

    /**
     * Toggle visibility of error placeholder view.
     *
     * @param isError True for visible error message and hidden WebView and false for the opposite.
     */
    private fun toggleFaqNotFoundError(isError: Boolean) {
        binding.faqSearchErrorContainer.visibility = if (isError) View.VISIBLE else View.GONE
        binding.faqItemWebView.visibility = if (isError) View.GONE else View.VISIBLE
    }
}
