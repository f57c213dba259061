/*
 * Shows an HTML file bundled in the app's assets in a WebView, titling the screen by which terms
 * variant was opened and logging a content screen view. createIntent writes the "featureName",
 * "filePath" and "activity_from" extras, and onCreate reads them back under the same keys. The
 * feature name is looked up through SETermsOfUse to reach its FeatureKeys, which setTitle uses to
 * pick a configured title or a fallback string resource.
 */
package com.se.module.setermsofuse.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.SETermsOfUse
import com.se.module.setermsofuse.activities.IntentExtraKeys.ActivityFrom
import com.se.module.setermsofuse.configuration.FeatureKeys
import com.se.module.setermsofuse.databinding.SetermsofuseActivityTermsRawConsultationBinding
import com.se.module.setermsofuse.helpers.AnalyticsHelper
import com.se.module.setermsofuse.helpers.AnalyticsHelper.ScreenName
import com.se.module.setermsofuse.helpers.TranslationsHelper

/**
 * A special activity class for displaying raw html content.
 */
class SETermsOfUseRawDisplayActivity : AbstractWebViewActivity() {
    /**
     * Reads through the lateinit binding, so it can only be used after onCreate has inflated the
     * layout; earlier access throws.
     */
    override val mWebView: WebView
        get() = binding.termsWebView
    private lateinit var binding: SetermsofuseActivityTermsRawConsultationBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetermsofuseActivityTermsRawConsultationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (null != supportActionBar) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
        val intent = intent
        val filePath: String? = intent.getStringExtra("filePath")
        val featureName: String? = intent.getStringExtra("featureName")
        val activityFrom =
            intent.getSerializableExtra("activity_from") as? ActivityFrom

        mWebView.loadUrl("file:///android_asset/" + filePath)

        // A null featureName or a feature that SETermsOfUse does not return leaves featureKeys
        // null, so every title falls back to string resources.
        val mfeature = featureName?.let { SETermsOfUse.getFeature(it) };
        val featureKeys = mfeature?.featureConfig?.featureKeys
        //To update title based on feature key and activity from
        title = setTitle(featureKeys, activityFrom)
        AnalyticsHelper.screenView(this, ScreenName.Content, null)
    }

    /**
     * The primary, secondary and general cases each use the matching configured title unless it is
     * null or empty. For example, IS_FROM_REVIEW_SECONDARY_TOU_LINK with an empty
     * seTermsOfUseSecondaryDisplayTitle returns setermsofuse_title_tncs_alternate_secondary. Only
     * the general fallback goes through TranslationsHelper rather than getString.
     */
    private fun setTitle(featureKeys: FeatureKeys?, activityFrom: ActivityFrom?): String {
        // This when is an expression with no else branch, so it must cover every ActivityFrom
        // constant plus null; a new constant needs a branch here.
        return when (activityFrom) {
            ActivityFrom.IS_FROM_FEATURE_ACCEPTANCE_VIEW_PRIMARY,
            ActivityFrom.IS_FROM_REVIEW_PRIMARY_TOU_LINK -> featureKeys?.seTermsOfUsePrimaryDisplayTitle.takeUnless { it.isNullOrEmpty() }
                ?: getString(R.string.setermsofuse_title_tncs_alternate_primary)
            ActivityFrom.IS_FROM_FEATURE_ACCEPTANCE_VIEW_SECONDARY,
            ActivityFrom.IS_FROM_REVIEW_SECONDARY_TOU_LINK -> featureKeys?.seTermsOfUseSecondaryDisplayTitle.takeUnless { it.isNullOrEmpty() }
                ?: getString(R.string.setermsofuse_title_tncs_alternate_secondary)
            ActivityFrom.IS_FROM_SHOW_FEATURE_TNC,
            ActivityFrom.IS_FROM_REVIEW_TOU_LINK -> featureKeys?.seTermsOfUseDisplayTitle.takeUnless { it.isNullOrEmpty() }
                ?: TranslationsHelper.getTranslation(this, R.string.setermsofuse_title_tncs)
            ActivityFrom.IS_FROM_APPLICATION_ACCEPTANCE_LINK,
            null -> getString(R.string.setermsofuse_title_tou)
        }
    }

    companion object {
        /**
         * @param filePath - which file to display
         */
        internal fun createIntent(
            context: Context,
            featureName: String?,
            filePath: String,
            activityFrom: ActivityFrom
        ): Intent {
            // Extra keys must stay identical to the ones read in onCreate.
            val intent = Intent(context, SETermsOfUseRawDisplayActivity::class.java)
            intent.putExtra("featureName", featureName)
            intent.putExtra("filePath", filePath)
            intent.putExtra("activity_from", activityFrom)
            return intent
        }
    }
}
