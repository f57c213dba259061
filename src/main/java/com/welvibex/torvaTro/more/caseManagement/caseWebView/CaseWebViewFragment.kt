/*
 * Shows a hosted customer-care case form inside a WebView, with a spinner dialog over it until a
 * page finishes loading. onViewCreated starts the load. Each finished page gets a bundled
 * stylesheet injected and its contact fields filled from KClient, and then the WebView is shown.
 * When a loaded URL contains the thank-you path, a toast appears and the hosting activity is
 * finished, while handleBackKeyNavigation sends the back key through the WebView's history first.
 */
package com.welvibex.torvaTro.more.caseManagement.caseWebView

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.utils.isAlive
import com.welvibex.qrcode.tocase.R

import org.json.JSONObject

class CaseWebViewFragment : BaseFragment() {

    companion object {

        private const val CSS_FILE_TO_INJECT = "casecreationstyles.css"
        private const val CASE_SENDING_SUCCESSFULLY_URL_HANDLING = "customer-care/thank-you.jsp"
        private const val CASE_WEB_VIEW_URL = "https://www.support-portal.example/en/support/customer-care/index-app.jsp"

        fun newInstance() = CaseWebViewFragment()
    }

    override fun getScreenName(): AnalyticConstants.Page = AnalyticConstants.Page.PAGE_NEW_CASE

    override fun getViewId(): Int = R.layout.fragment_case_web_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadWebView()
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi", "JavascriptInterface")
    private fun loadWebView() {
        // The dialog is built on the activity, and activity!! throws if the fragment is not
        // attached.
        showProgressDialog(activity!!)

        // Kept hidden so the unstyled page is not seen; injectStyles makes it visible once styles
        // and fields are injected.
        view!!.findViewById<WebView>(R.id.case_web_view).visibility = View.GONE

        view!!.findViewById<WebView>(R.id.case_web_view).webViewClient = object : WebViewClient() {

            // Runs for every finished page, including pages reached after submitting, so styles
            // and field values are injected again each time.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                injectStyles()

                // A URL such as .../customer-care/thank-you.jsp counts as a sent case and closes
                // the screen.
                if (url.contains(CASE_SENDING_SUCCESSFULLY_URL_HANDLING)) {
                    Toast.makeText(
                        activity,
                        getSydalioString(R.string.email_sent_succesfully),
                        Toast.LENGTH_LONG
                    ).show()
                    activity?.finish()
                }
                // Reached on every page finish, the success path included, where the activity may
                // already be finishing; dismissProgressDialog checks the activity and the dialog
                // first.
                dismissProgressDialog()
            }
        }

        // JavaScript must be on for the javascript: URLs loaded in injectStyles; DOM storage and
        // database are also turned on.
        view!!.findViewById<WebView>(R.id.case_web_view).settings.apply {
            this.javaScriptEnabled = true
            this.builtInZoomControls = true
            this.displayZoomControls = false
            this.domStorageEnabled = true
            this.databaseEnabled = true
        }

        view!!.findViewById<WebView>(R.id.case_web_view).loadUrl(CASE_WEB_VIEW_URL)
    }

    // Quotes a value as a JavaScript string literal
    private fun jsString(value: String?): String = JSONObject.quote(value ?: "")

    private fun injectStyles() {
        try {
            // The stylesheet is read from the app's assets on every page finish.
            val inputStream = requireActivity().assets.open(CSS_FILE_TO_INJECT)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // Base64 without line breaks lets the CSS sit inside one single-quoted JavaScript
            // literal whatever quotes or newlines it contains.
            val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
            view!!.findViewById<WebView>(R.id.case_web_view).loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    // Let the browser Base64-decode the stylesheet
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})();")

            // Each value passes through jsString, so a quote in a name or email stays inside the
            // string literal and a null value fills an empty string. If an element id is missing
            // from the page, the script stops at that assignment.
            view!!.findViewById<WebView>(R.id.case_web_view)
                    .loadUrl("javascript:(function() {" +
                                "document.getElementById('FirstName').value= ${jsString(KClient.userFirstName)};" +
                                "document.getElementById('LastName').value= ${jsString(KClient.userLastName)};" +
                                "document.getElementById('Phone').value= ${jsString(KClient.userPhone)};" +
                                "document.getElementById('Email').value= ${jsString(KClient.userEmail)};" +
                            "})();")

            // Reached only when nothing above threw; after an exception the WebView stays hidden.
            view!!.findViewById<WebView>(R.id.case_web_view).visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Steps back in the WebView's history while it can, and otherwise passes the press to the
     * activity.
     */
    fun handleBackKeyNavigation() {
        if (view!!.findViewById<WebView>(R.id.case_web_view).canGoBack()) {
            view!!.findViewById<WebView>(R.id.case_web_view).goBack()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Spinner shown while pages load; it stays null until the first load.
     */
    private var webViewLoadingDialog: Dialog? = null

    private fun showProgressDialog(context: Context) {
        // A new dialog is made only when none exists or the last one is not showing, so repeated
        // calls don't stack spinners.
        if (webViewLoadingDialog == null || webViewLoadingDialog?.isShowing == false) {
            webViewLoadingDialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(R.layout.progress_spinner)

                Sydalio.localizeContentView(this)
            }.apply {
                // Not cancelable, so the user can't dismiss it before a page finishes.
                setCancelable(false)
                show()
            }
        }
    }

    private fun dismissProgressDialog() {
        if (activity.isAlive() && webViewLoadingDialog != null && webViewLoadingDialog?.isShowing == true) {
            webViewLoadingDialog?.dismiss()
        }
    }
}
