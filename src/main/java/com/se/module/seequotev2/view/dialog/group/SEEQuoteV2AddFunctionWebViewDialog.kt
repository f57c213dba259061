/*
 * Builds an HTML page in memory that loads the product-selector script and stylesheet, either
 * production or pre-production according to isEQuoteV2ProductionEnvironment(). It passes the value
 * id, country and language as data attributes and forwards the page's "configurationDone" event
 * detail to the JavaScript bridge. The bridge moves to the main thread, where onResult parses the
 * JSON and matches product references against the activity view model's catalogue. It then sends
 * one quote request with all matches and dismisses. If the JSON fails to parse or the
 * DWELLING_ROOM argument is missing, onResult returns early and the dialog stays open.
 */
package com.se.module.seequotev2.view.dialog.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.se.module.seequotev2.databinding.Seequotev2DialogAddFunctionWebviewBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2AppConstants
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.getModuleCountry
import com.se.module.seequotev2.helper.getModuleLanguage
import com.se.module.seequotev2.helper.isEQuoteV2ProductionEnvironment
import com.se.module.seequotev2.model.addFunctionWebview.AddFunctionWebViewRes
import com.se.module.seequotev2.model.group.Value
import com.se.module.seequotev2.model.quote.DeviceChanged
import com.se.module.seequotev2.model.quote.ProductDetails
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/**
 * Shows the product selector web wrapper for one function group value; the configuration it posts back
 * (as JSON to the "Android" bridge) is added to the room as new wiring devices, like the add-function list does.
 */
class SEEQuoteV2AddFunctionWebViewDialog : DialogFragment() {
    /**
     * Scoped to the activity, so the quote update goes to the same view model instance the
     * activity's other fragments use.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; Bridge checks it, so a callback that
     * arrives after the view is gone posts nothing.
     */
    private var binding: Seequotev2DialogAddFunctionWebviewBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = Seequotev2DialogAddFunctionWebviewBinding.inflate(inflater, container, false)
        binding = b
        // With no argument the page gets an empty data-id.
        val value = arguments?.getParcelable<Value>(DATA)
        b.txtClose.setOnClickListener { dismiss() }
        b.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps navigation inside this WebView.
        b.webView.webViewClient = WebViewClient()
        // The name "Android" must match the global the page script calls, Android.onResult.
        b.webView.addJavascriptInterface(Bridge(), "Android")
        val prod = isEQuoteV2ProductionEnvironment()
        val script = if (prod) SEEQuoteV2AppConstants.WEB_VIEW_ADD_FUNCTION_SCRIPT_SRC else SEEQuoteV2AppConstants.WEB_VIEW_ADD_FUNCTION_SCRIPT_SRC_PPR
        val css = if (prod) SEEQuoteV2AppConstants.WEB_VIEW_ADD_FUNCTION_LINK_HREF else SEEQuoteV2AppConstants.WEB_VIEW_ADD_FUNCTION_LINK_HREF_PPR
        val html = """<html><head><link rel="stylesheet" href="$css"/><script src="$script"></script></head><body>
            <div id="wrapper" data-id="${value?.valueId.orEmpty()}" data-country="${getModuleCountry()}" data-language="${getModuleLanguage()}"></div>
            <script>document.addEventListener("configurationDone", function(e) { Android.onResult(JSON.stringify(e.detail)); });</script>
            </body></html>"""
        // The script URL is used as the base URL, so relative references in the page resolve
        // against it.
        b.webView.loadDataWithBaseURL(script, html, "text/html", "UTF-8", null)
        return b.root
    }

    /** Adds the configured products to the room and closes the dialog. */
    fun onResult(json: String) {
        // Unparseable JSON or a null result stops here, and the dialog stays open.
        val res = runCatching { Gson().fromJson(json, AddFunctionWebViewRes::class.java) }.getOrNull() ?: return
        val room = arguments?.getParcelable<UserDwellingRoom>(DWELLING_ROOM) ?: return
        // This is an empty list while the view model has no data, and then no product matches.
        val catalogue = vm.data.value?.products.orEmpty()
        // Products whose reference isn't in the catalogue are dropped without notice.
        val changes = res.products.mapNotNull { p ->
            val product = catalogue.firstOrNull { it.reference == p.reference } ?: return@mapNotNull null
            // The quantity is the product's quantity times the configured count, with the count at
            // least 1: 2 per set with a count of 0 gives 2, and with 3 gives 6.
            DeviceChanged(null, 1, p.quantity * res.quantity.coerceAtLeast(1),
                ProductDetails(product.productId, product.reference, product.secondaryReference), room.userDwellingRoomId)
        }
        // When nothing matched, no request is sent, but the dialog is still dismissed.
        if (changes.isNotEmpty()) {
            vm.setQuote(QuoteRequest(wdDeviceChanged = changes), UiUpdateOnApiReturn.ADD_FUNCTION_TO_ROOM,
                changeType = ChangeTypes.ROOM_SCREEN_ADD_FUNCTION)
        }
        dismiss()
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onResult(json: String) {
            // JavaScript interface methods run on a WebView thread, so posting to the root view
            // moves the work to the main thread.
            binding?.root?.post { this@SEEQuoteV2AddFunctionWebViewDialog.onResult(json) }
        }
    }

    /**
     * The binding is cleared so that late bridge callbacks find null and do nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val DWELLING_ROOM = "SEEQuoteV2AddFunctionWebViewDialog.dwelling.room"
        const val DATA = "SEEQuoteV2AddFunctionWebViewDialog.data"
    }
}
