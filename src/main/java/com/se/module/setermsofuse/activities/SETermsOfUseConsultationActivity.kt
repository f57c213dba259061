/*
 * Shows a terms document the user has already accepted, in read-only form. createIntent packs the
 * asset path, acceptance time and feature name into extras. onCreate reads them back, loads the
 * asset into the web view and shows the acceptance time as a long localized date. It then reports
 * an analytics screen view for the feature.
 */
package com.se.module.setermsofuse.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.webkit.WebView
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.databinding.SetermsofuseActivityTermsConsultationBinding
import com.se.module.setermsofuse.helpers.AnalyticsHelper
import com.se.module.setermsofuse.helpers.TranslationsHelper
import java.util.Date

class SETermsOfUseConsultationActivity : AbstractWebViewActivity() {
    private var url: String? = null
    /**
     * Assigned in onCreate before displayAcceptedDate reads it; reading this lateinit any earlier
     * would throw.
     */
    private lateinit var date : Date

    private lateinit var binding: SetermsofuseActivityTermsConsultationBinding

    /**
     * Resolved through binding on each access, so it can only be used after onCreate has inflated
     * the layout.
     */
    override val mWebView: WebView get() = binding.termsWebView

    companion object {
        /**
         * The extra names written here must match the ones onCreate reads back.
         */
        fun createIntent(context: Context, filePath: String, key : String, acceptanceDate: Long, version : String? = null, featureName : String): Intent {
            val intent = Intent(context, SETermsOfUseConsultationActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("key", key)
            intent.putExtra("acceptanceDate", acceptanceDate)
            intent.putExtra("version", version)
            intent.putExtra("featureName", featureName)
            // Starting an activity from an Application context needs a new task; the
            // framework rejects such a start without this flag.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetermsofuseActivityTermsConsultationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        url = intent.getStringExtra("filePath")
        // The value is milliseconds since the epoch; a missing extra gives 0, so the epoch itself
        // is displayed.
        val acceptanceDate = intent.getLongExtra("acceptanceDate", 0)
        date = Date(acceptanceDate)
        title = TranslationsHelper.getTranslation(this, R.string.setermsofuse_title_tou)
        mWebView.loadUrl("file:///android_asset/$url")
        displayAcceptedDate()

        val featureName = intent.getStringExtra("featureName")
        AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.AcceptedContent, featureName)
    }

    private fun displayAcceptedDate(){
        // The long date format follows the device locale, so the same timestamp reads differently
        // in different languages.
        val dateFormat = DateFormat.getLongDateFormat(applicationContext)
        val dateString = dateFormat.format(date)
        binding.setermsofuseAcceptedDateText.text = String.format("%s", dateString)
    }
}
