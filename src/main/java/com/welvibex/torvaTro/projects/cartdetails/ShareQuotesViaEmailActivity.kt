/*
 * Loads a project's cart and quotes, starts generating or loading each quote's PDF and XLS files,
 * and, once QuoteManager reports nothing in progress, builds an email for the cart and closes. The
 * path runs from onStart through downloadAllQuoteFiles, saveData and download, and ends in
 * checkDownload. checkDownload is reached from a delayed post, from the local broadcast receiver,
 * and from later onStart calls. The cart, quotes and quoteCount set by saveData are shared state
 * that checkDownload reads for the progress text and the email.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.data.remote.QuotesDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.utils.toast
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityShareQuoteEmailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlin.math.max

class ShareQuotesViaEmailActivity : BaseActivity(), AnalyticsUtil {
    private val binding: ActivityShareQuoteEmailBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityShareQuoteEmailBinding.inflate(layoutInflater) }
    /**
     * The extra must be present, or the !! throws. The first read happens inside the runCatching
     * block of downloadAllQuoteFiles, so a missing id is logged and the screen finishes.
     */
    private val projectId by lazy { intent.getStringExtra(EXTRA_PROJECT_ID)!! }
    /**
     * Runs on the main thread. The SupervisorJob keeps one failed child from cancelling the scope,
     * and onDestroy cancels the scope.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var quoteCount = 0
    private var quotes: List<ProjectQuote>? = null
    private var cart: Cart? = null
    /**
     * Set after the first load starts and never reset, so later onStart calls only recheck
     * progress.
     */
    private var isDowlonading = false

    override val screenName get() = AnalyticConstants.Page.PAGE_QUOTE_FILES_DOWNLOADING

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        appComponent()?.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered on every start and unregistered in onStop, so broadcasts sent
        // while the screen is stopped are missed. The recheck in the else branch covers them.
        LocalBroadcastManager.getInstance(this).registerReceiver(fileGenReceiver, IntentFilter("quote file updage"))

        if (!isDowlonading) {
            downloadAllQuoteFiles()
            isDowlonading = true
        } else checkDownload()
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fileGenReceiver)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityScope.cancel()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        trackEvent(AnalyticConstants.Category.QUOTE_FILE_DOWNLOADING, AnalyticConstants.Action.CANCEL)
    }

    private fun downloadAllQuoteFiles() {
        activityScope.launch {
            // A failure while loading the cart or quotes is logged and closes the screen
            runCatching {
                val cart = CartsDataStore().findCart(projectId)
                Log.i("FPS", cart._id)
                val cartFlow = flowOf(cart)
                val quotes = QuotesDataStore().findQuotes(projectId)
                quotes.forEach { Log.i("FPS", "Quote -  " + it._id) }
                // Both flows hold a single element, so the zip emits once: saveData runs, then
                // download runs once. saveData's return value is ignored.
                cartFlow
                    .zip(flowOf(quotes)) { c, q -> saveData(c, q) }
                    .collect {
                        download()
                    }
            }.onFailure {
                Log.e("FPS", "Loading cart or quotes failed", it)
                finish()
            }
        }
    }

    /**
     * Must run before download, because download iterates the stored quotes and checkDownload uses
     * quoteCount and cart.
     */
    internal fun saveData(cart: Cart, quotes: List<ProjectQuote>): Int {
        quoteCount = quotes.size
        this.cart = cart
        this.quotes = quotes
        binding.txtTitle.text = cart.name
        return 0
    }

    internal fun download() {
        // Without the storage permission, the screen shows a toast and finishes without generating
        // anything.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { isGranted ->
            if (isGranted) {
                quotes?.forEach {
                    if (it.isMeaQuote()) {
                        // Generation is requested only for the NOT_GENERATED state, so files that
                        // are already present or in progress are not requested again.
                        if (userManager.isQuotePDFEnable && QuoteManager.checkPDFDownloaded(it._id) == QuoteManager.QuoteFileState.NOT_GENERATED) {
                            QuoteManager.generatePDF((this), it, it._id)
                        }

                        if (userManager.isQuoteXLSEnable && QuoteManager.checkXLSDownloaded(it._id) == QuoteManager.QuoteFileState.NOT_GENERATED) {
                            QuoteManager.generateXLS((this), it, it._id)
                        }
                    } else if (it.isEDesignQuote() || it.isEDesignV2Quote()) {
                        if (it.hasPDF()) QuoteManager.loadEDesignPDF(it)
                        if (it.hasXLS()) QuoteManager.loadEDesignXLS(it)
                    }
                }
                // Checks after 500 ms even if no broadcast arrives, for example when every file
                // already existed and nothing started.
                Handler(Looper.getMainLooper()).postDelayed({ checkDownload() }, 500)
            } else {
                toast(R.string.documents_error_need_permission)
                finish()
            }
        }
    }


    private val fileGenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An intent carrying this extra aborts the share with a toast. Any other intent on the
            // action only triggers a progress check.
            if (intent != null && intent.hasExtra("EQ inititalization")) {
                LocalBroadcastManager.getInstance(this@ShareQuotesViaEmailActivity).unregisterReceiver(this)
                toast(R.string.quote_data_synchronization_in_progress)
                finish()
            } else
                checkDownload()
        }
    }

    private fun checkDownload() {
        if (!isDestroyed && !isFinishing) {
            // Zero files in progress means every file is ready, so the email is built and the
            // screen closes.
            if (QuoteManager.amountInProgress == 0) {
                cart?.makeEmail(this, null, quotes, userManager.disclaimer)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(fileGenReceiver)

                finish()
            } else binding.txtProgress.text = getSydalioString(R.string.quote_default_name) + "  " + max(quoteCount - QuoteManager.amountInProgress / 2, 1) + "/" + quoteCount
        }
    }

    override fun keyBucket(): String? = null

    companion object {
        /**
         * Supplies the project id extra that projectId requires.
         */
        fun newIntent(context: Context, projectId: String) = Intent(context, ShareQuotesViaEmailActivity::class.java).apply {
            putExtra(EXTRA_PROJECT_ID, projectId)
        }

        const val EXTRA_PROJECT_ID = "projectID"
    }
}
