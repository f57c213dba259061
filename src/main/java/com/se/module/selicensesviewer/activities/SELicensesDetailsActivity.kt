package com.se.module.selicensesviewer.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.se.module.selicensesviewer.SELicensesViewerModule
import com.se.module.selicensesviewer.activities.adapters.LicensesDetailsAdapter
import com.se.module.selicensesviewer.databinding.SelicensesviewerActivityDetailsBinding
import com.se.module.selicensesviewer.helpers.KnownLicensesHelper
import com.se.module.selicensesviewer.models.ThirdParty
import com.se.module.selicensesviewer.models.ThirdPartyLicense
import com.se.module.semodulemanager.bus.message.log.SEBusLog

/**
 * Micro module Licenses details view activity
 * Shows the licenses of one third party library
 */
class SELicensesDetailsActivity : AppCompatActivity() {

    /**
     * ViewBinding for accessing views in the layout
     *
     */
    private lateinit var binding: SelicensesviewerActivityDetailsBinding

    /**
     * Show web view
     *
     * @param show If true we will have web view
     */
    private fun showWebView(show: Boolean) {
        // Exactly one of the web view and the license list is visible at a time.
        with(binding) {
            licenseDetailsWebview.visibility = if (show) View.VISIBLE else View.GONE
            recyclerViewLicensesDetails.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * Show license in web view
     *
     * @param thirdPartyLicense Third party license
     * @param year
     * @param developers
     */
    private fun showLicenseInWebView(
        thirdPartyLicense: ThirdPartyLicense,
        year: String?,
        developers: List<String>?,
    ) {
        val htmlContent =
            KnownLicensesHelper.getLicenseTextAsHtml(
                this,
                thirdPartyLicense,
                year,
                developers
            )
        // With a null base URL the HTML loads against about:blank, so relative links in it resolve
        // to no host.
        binding.licenseDetailsWebview.loadDataWithBaseURL(
            null,
            htmlContent,
            "text/html",
            "utf-8",
            null
        )
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        binding.licenseDetailsWebview.webViewClient = WebViewClient()
        binding.licenseDetailsWebview.isHorizontalScrollBarEnabled = true
    }

    /**
     * On create
     *
     * @param savedInstanceState Standard onCreate method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelicensesviewerActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val intent = intent

        // The key must match the one used in createInstance. Without the extra this is null, and
        // only the toolbar is shown.
        val thirdParty: ThirdParty? = intent.getParcelableExtra("LICENSE_CONTENT")
        supportActionBar?.title = thirdParty?.name
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Logs the model's toString, or "null" when the extra is missing.
        SEBusLog.logDebug("selicensesviewer", "$thirdParty", SELicensesViewerModule.getInstance())
        if (thirdParty != null) {
            // The library url is shown as a link only when it is set and all licenses are known or plain text
            if (thirdParty.url?.isNotEmpty() == true && KnownLicensesHelper
                .hasOnlyKnownLicensesOrPlainText(thirdParty.licenses)
            ) {
                binding.libraryUrl.text = thirdParty.url
                binding.libraryUrl.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(thirdParty.url)))
                }
            } else {
                binding.libraryUrl.visibility = View.GONE
            }
            // One license opens straight in the web view. Zero or several go to the list, so
            // first() is only called on a one-element list.
            val openWebView = (thirdParty.licenses.size == 1)
            showWebView(openWebView)
            if (openWebView) {
                showLicenseInWebView(thirdParty.licenses.first(), thirdParty.year, thirdParty.authors)
            } else {
                // In this case bind recycler view
                binding.recyclerViewLicensesDetails.adapter = LicensesDetailsAdapter(thirdParty) { licenseClicked ->
                    showWebView(true)
                    // The web view replaces the list in this same activity; no new screen is
                    // started.
                    showLicenseInWebView(licenseClicked, thirdParty.year, thirdParty.authors)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up is routed through the back dispatcher, so it behaves like back rather than
            // navigating to a parent activity.
            android.R.id.home -> {
                // Handle the Up button clicked
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the module was destroyed while this screen was in the background, it closes on
        // return.
        if (SELicensesViewerModule.getInstance() == null) {
            finish()
        }
    }

    /**
     * Companion object to help us create instance of this activity with needed parameters
     */
    companion object {
        /**
         * Create instance
         *
         * @param activity Current activity (used to call the new one)
         * @param thirdParty ThirdParty model we will show licenses for
         * @return Intent that will start SELicensesDetailsActivity from current activity
         */
        fun createInstance(activity: Activity, thirdParty: ThirdParty): Intent {
            val licensesDetailsIntent = Intent(activity, SELicensesDetailsActivity::class.java)
            // The cast picks the Parcelable putExtra overload. ThirdParty must implement
            // Parcelable or this throws ClassCastException.
            licensesDetailsIntent.putExtra("LICENSE_CONTENT", thirdParty as Parcelable)
            return licensesDetailsIntent
        }
    }
}
