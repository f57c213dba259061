/*
 * Shows a feature's terms document and records the user's acceptance of it. createIntent packs the
 * feature name, primary and secondary asset paths, key and user role into extras. onCreate
 * requires the first, second and fourth of these, loads the document that matches the role, and
 * keeps Accept disabled until the web view can no longer scroll down. Pressing Accept saves an
 * acceptance record through DataStorage, logs analytics, reports success to the module's
 * acceptance callback and finishes. A second button opens the other document in
 * SETermsOfUseRawDisplayActivity.
 */
package com.se.module.setermsofuse.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.SETermsOfUse
import com.se.module.setermsofuse.SETermsOfUseAcceptance
import com.se.module.setermsofuse.SETermsOfUseModule
import com.se.module.setermsofuse.configuration.FeatureKeys
import com.se.module.setermsofuse.databinding.SetermsofuseActivityFeatureAcceptanceBinding
import com.se.module.setermsofuse.exceptions.SETermsOfUseInternalError
import com.se.module.setermsofuse.helpers.AnalyticsHelper
import com.se.module.setermsofuse.storage.DataStorage
import java.io.File
import java.util.Date

class SETermsOfUseFeatureAcceptanceActivity : AbstractWebViewActivity() {
    companion object {
        private const val TAG = "SETOUFeatureAcceptanceActivity"

        /**
         * An empty secondaryFilePath (the default) means there is only one document. isPrimaryUser
         * decides which of the two paths is shown first.
         */
        fun createIntent(
            context: Context,
            featureName: String,
            filePath: String,
            secondaryFilePath: String?= "",
            isPrimaryUser: Boolean? = true,
            key: String
        ): Intent {
            val intent = Intent(context, SETermsOfUseFeatureAcceptanceActivity::class.java)
            intent.putExtra("featureName", featureName)
            intent.putExtra("filePath", filePath)
            intent.putExtra("secondaryFilePath", secondaryFilePath)
            intent.putExtra("key", key)
            intent.putExtra("isPrimaryUser", isPrimaryUser)
            // Unlike the consultation screen, NEW_TASK is added for an Application context only on
            // API 28 (P) and later.
            if (context is Application && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    private lateinit var binding: SetermsofuseActivityFeatureAcceptanceBinding

    override val mWebView: WebView get() = binding.termsWebView

    /**
     * Filled from the intent extras in onCreate; internal visibility lets other code in this
     * module read them.
     */
    internal lateinit var featureName: String
    internal lateinit var filePath: String
    internal lateinit var secondaryFilePath: String
    internal lateinit var key: String
    /**
     * Chooses which document is loaded and which document the second button opens.
     */
    private var isPrimaryUser: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = SetermsofuseActivityFeatureAcceptanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each missing required extra aborts onCreate with SETermsOfUseInternalError, tagged with
        // this class's TAG.
        featureName = intent.getStringExtra("featureName") ?: run {
            throw SETermsOfUseInternalError("[$TAG] Missing FEATURE_NAME extra")
        }
        filePath = intent.getStringExtra("filePath") ?: run {
            throw SETermsOfUseInternalError("[$TAG] Missing FILE_PATH extra")
        }
        // An absent secondary path becomes empty, which displayTermsOfUseContent treats as the
        // single-document case.
        secondaryFilePath = intent.getStringExtra("secondaryFilePath").orEmpty()

        key = intent.getStringExtra("key") ?: run {
            throw SETermsOfUseInternalError("[$TAG] Missing KEY extra")
        }

        // A missing or null extra reads as false here, so the user is then handled as secondary.
        isPrimaryUser = intent.getBooleanExtra("isPrimaryUser", false)

        // feature may be null; the text setters then fall back to the module's string resources.
        val feature = SETermsOfUse.getFeature(featureName)

        setTextValues(feature?.featureConfig?.featureKeys)
        setCustomTitleToSecondaryTnCButton(feature?.featureConfig?.featureKeys, isPrimaryUser)
        displayTermsOfUseContent()
        setOnClickListenerOnAcceptBtn()
        // Accept starts disabled and dimmed, and the listeners below enable it. Nothing
        // disables it again once the bottom has been reached.
        binding.acceptBtn.isEnabled = false
        binding.acceptBtn.alpha = 0.5f

        // The accept button is enabled once the content has been scrolled to the bottom
        mWebView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!mWebView.canScrollVertically(1)) {
                binding.acceptBtn.isEnabled = true
                binding.acceptBtn.alpha = 1.0f
            }
        })
        // A document that fits without scrolling enables the button once it has been drawn
        mWebView.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                // Requiring progress 100 and a positive contentHeight keeps an empty or
                // still-loading page from counting as fully shown. The removal is posted because
                // ViewTreeObserver rejects removing a draw listener from inside onDraw.
                if (mWebView.progress == 100 && mWebView.contentHeight > 0 && !mWebView.canScrollVertically(1)) {
                    mWebView.post {
                        binding.acceptBtn.isEnabled = true
                        binding.acceptBtn.alpha = 1.0f
                        mWebView.viewTreeObserver.removeOnDrawListener(this)
                    }
                }
            }
        })
        AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.Content, featureName)
    }

    /**
     * When a secondary path exists, the button for the other document is shown and the role picks
     * the file: primary loads filePath, secondary loads secondaryFilePath. With no secondary path,
     * the button is hidden and filePath loads.
     */
    private fun displayTermsOfUseContent() {
        if (secondaryFilePath.isNotEmpty()) {
            binding.seSecondaryTncBtn.visibility = View.VISIBLE
            if(isPrimaryUser) {
                mWebView.loadUrl("file:///android_asset/$filePath")
            } else{
                mWebView.loadUrl("file:///android_asset/$secondaryFilePath")
            }

        } else {
            binding.seSecondaryTncBtn.visibility = View.GONE
            mWebView.loadUrl("file:///android_asset/$filePath")
        }
    }

    private fun setOnClickListenerOnAcceptBtn() {
        binding.acceptBtn.setOnClickListener() {
            // The record gets, in order, the current time in ms, the name part of filePath (for
            // example "tou/en.html" gives "en.html"), the full filePath, the key and null.
            val f = File(filePath)
            DataStorage.saveTerms(
                featureName,
                SETermsOfUseAcceptance(
                    Date().time,
                    f.name,
                    filePath,
                    key,
                    null
                )
            )
            // 1. log acceptance in analytics
            AnalyticsHelper.logFeatureAcceptance(featureName)
            // 2. notify the acceptance callback
            SETermsOfUseModule.getInstance()?.seTermsService?.acceptanceCallback?.invoke(Result.success(Unit))
            finish()
        }

        // Opens whichever document this screen is not showing: the secondary one for a primary
        // user and the primary one otherwise. Each call passes an origin value matching that
        // choice.
        binding.seSecondaryTncBtn.setOnClickListener() {
            if(isPrimaryUser)
            {
                this.startActivity(
                    SETermsOfUseRawDisplayActivity.createIntent(
                        this, featureName,secondaryFilePath,IntentExtraKeys.ActivityFrom.IS_FROM_FEATURE_ACCEPTANCE_VIEW_SECONDARY)
                )
            }
            else{
                this.startActivity(
                    SETermsOfUseRawDisplayActivity.createIntent(
                        this, featureName,filePath,IntentExtraKeys.ActivityFrom.IS_FROM_FEATURE_ACCEPTANCE_VIEW_PRIMARY)
                )
            }
        }
    }

    /**
     * A config value replaces the resource default only when it is non-empty. When it is not, the
     * accept button keeps its text from the layout.
     */
    private fun setTextValues(featureKeys: FeatureKeys?) {
        var tou_title = getString(R.string.setermsofuse_title_tou)

        if (!featureKeys?.setermsofuseFeatTitleTou.isNullOrEmpty()) {
            tou_title = featureKeys?.setermsofuseFeatTitleTou!!
        }

        title = tou_title

        if (!featureKeys?.setermsofuseFeatButtonAccept.isNullOrEmpty()) {
            binding.acceptBtn.text = featureKeys?.setermsofuseFeatButtonAccept
        }
    }

    private fun setCustomTitleToSecondaryTnCButton(
        featureKeys: FeatureKeys?,
        isPrimaryUser: Boolean
    ) {

        // The label names the other document: a secondary user sees the view-primary text and a
        // primary user the view-secondary text. Each falls back to a string resource when the
        // config value is null or empty.
        val secondaryTncButtonTitle: String = if (!isPrimaryUser) {
            featureKeys?.setermsofuseFeatViewPrimaryDocument?.takeIf {
                it.isNotEmpty()
            } ?: this.getString(R.string.setermsofuse_button_see_primary)
        } else {
            featureKeys?.setermsofuseFeatViewSecondaryDocument?.takeIf {
                it.isNotEmpty()
            } ?: this.getString(R.string.setermsofuse_button_see_secondary)

        }
        binding.seSecondaryTncBtn.text = secondaryTncButtonTitle

    }

}
