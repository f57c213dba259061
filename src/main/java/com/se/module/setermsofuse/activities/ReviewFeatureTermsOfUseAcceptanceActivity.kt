/*
 * Lists the features whose terms of use have been accepted for the key passed in the launching
 * intent. The user can turn acceptance off or back on for each feature, or open its terms.
 * onCreate reads the key, then builds the adapter from acceptedFeatureList, then wires the
 * adapter's switch and link callbacks. The list must be built first because that step creates the
 * adapter the callbacks attach to. Turning a switch on asks the module's terms service to require
 * acceptance and turning it off deletes the stored acceptance, while link taps open the raw terms
 * display with a path and origin chosen by whether the user is primary.
 */
package com.se.module.setermsofuse.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.SETermsOfUse
import com.se.module.setermsofuse.SETermsOfUseModule
import com.se.module.setermsofuse.adapters.ReviewAcceptanceAdapter
import com.se.module.setermsofuse.configuration.FeaturesModel
import com.se.module.setermsofuse.databinding.SetermsofuseSecondaryActivityFeatureViewBinding
import com.se.module.setermsofuse.exceptions.SEUnknownKeyException
import com.se.module.setermsofuse.storage.DataStorage

class ReviewFeatureTermsOfUseAcceptanceActivity : AppCompatActivity() {
    internal lateinit var acceptanceAdapter: ReviewAcceptanceAdapter
    internal lateinit var key: String
    private lateinit var binding:SetermsofuseSecondaryActivityFeatureViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =SetermsofuseSecondaryActivityFeatureViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.setermsofuse_title_tncs)
        // A missing key extra becomes an empty string, which acceptedFeatureList then uses for
        // every lookup.
        key = intent.getStringExtra(IntentExtraKeys.KEY) ?: ""
        initViewsAndListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun initViewsAndListener() {
        // This must run first, because it assigns the lateinit acceptanceAdapter that the
        // callbacks below are attached to.
        setValuesToRecyclerView()

        acceptanceAdapter.switchListener = { isChecked: Boolean, featuresModel: FeaturesModel ->
            if (isChecked) {
                // If the module instance or its terms service is null, turning the switch on does
                // nothing. The completion lambda only redraws the adapter's rows; it does not
                // rebuild acceptedFeatureList.
                SETermsOfUseModule.instance?.seTermsService
                    ?.requireTermsOfUseAcceptance(key, this, featuresModel.featureName) {
                        acceptanceAdapter.notifyDataSetChanged()
                    }

            } else {
                // Only the stored acceptance is removed. The adapter's list is not changed here.
                DataStorage.deleteFeatureTermsOfUse(featuresModel.featureName)
            }
        }

        acceptanceAdapter.termOfUseLinkClicked = { featuresModel ->
            if(featuresModel.isPrimaryUser) {
                startActivity(SETermsOfUseRawDisplayActivity.createIntent(
                    this,
                    featuresModel.featureName,
                    featuresModel.termsPath,
                    IntentExtraKeys.ActivityFrom.IS_FROM_REVIEW_TOU_LINK)
                )
            } else {
                // A secondary user sees the secondary terms when the feature has them, and
                // otherwise falls back to the primary terms path. Both branches report the same
                // origin.
                startActivity(
                    SETermsOfUseRawDisplayActivity.createIntent(
                        this,
                        featuresModel.featureName,
                        featuresModel.secondaryTermsPath
                            ?: featuresModel.termsPath,
                        IntentExtraKeys.ActivityFrom.IS_FROM_REVIEW_TOU_LINK)
                )
            }


        }

        acceptanceAdapter.secondaryTermOfUseLinkClicked = {featuresModel ->
            if(featuresModel.isPrimaryUser) {
                // For a primary user, the intent is built only when a secondary path exists. With
                // no secondary path, let yields null and null is passed to startActivity.
                startActivity(
                    featuresModel.secondaryTermsPath?.let {
                        SETermsOfUseRawDisplayActivity.createIntent(
                            this,
                            featuresModel.featureName,
                            it,
                            IntentExtraKeys.ActivityFrom.IS_FROM_REVIEW_SECONDARY_TOU_LINK
                        )
                    }
                )
            } else startActivity(
                SETermsOfUseRawDisplayActivity.createIntent(
                    this,
                    featuresModel.featureName,
                    featuresModel.termsPath,
                    IntentExtraKeys.ActivityFrom.IS_FROM_REVIEW_PRIMARY_TOU_LINK)
            )
        }

    }

    private fun setValuesToRecyclerView() {
        val acceptedList = acceptedFeatureList
        acceptanceAdapter = ReviewAcceptanceAdapter(this@ReviewFeatureTermsOfUseAcceptanceActivity,
            acceptedList)
        //Handling empty view logic for recycler view
        if (acceptedList.isEmpty()) {
            // With nothing accepted, the empty view replaces the list and the adapter is never
            // attached to the RecyclerView, although the callbacks are still set on it.
            binding.termsOfUseRecyclerview.visibility = View.GONE
            binding.emptyViewLayout.visibility = View.VISIBLE
            return
        }
        binding.emptyViewLayout.visibility = View.GONE
        binding.termsOfUseRecyclerview.visibility = View.VISIBLE
        binding.termsOfUseRecyclerview.adapter = acceptanceAdapter
    }

    /**
     * The list is rebuilt on every read from the full feature list, and only features whose first
     * acceptance is recorded in DataStorage are kept. Any feature with no terms for the key aborts
     * the whole build with SEUnknownKeyException, even a feature that was never accepted, because
     * the lookup runs before the acceptance check.
     */
    internal val acceptedFeatureList: ArrayList<FeaturesModel>
        get() {
            val acceptedFeatures = ArrayList<FeaturesModel>()
            val featureList = SETermsOfUse.getAllFeature()
            // A null feature list yields an empty result, which leads to the empty view being
            // shown.
            if (featureList != null) {
                for (feature in featureList) {
                    //it creates featuresList with Models
                    val version = feature.getSETermsOfUseByKey(key)
                        ?: throw (SEUnknownKeyException(key))
                    val secondaryVersion = feature.getSESecondaryTermsOfUseByKey(key)
                    val isPrimaryUser = feature.getIsPrimaryUser(this)
                    val featuresModel = FeaturesModel(
                        feature.name,
                        version,
                        secondaryVersion,
                        isPrimaryUser
                    )
                    if (DataStorage.getIsFirstAccepted(feature.name)) {
                        acceptedFeatures.add(featuresModel)
                    }
                }
            }
            return acceptedFeatures
        }

    companion object {
        /**
         * Builds the launch intent carrying the key that onCreate reads back.
         */
        fun createIntent(context: Context, key: String): Intent {
            val intent = Intent(context, ReviewFeatureTermsOfUseAcceptanceActivity::class.java)
            intent.putExtra(IntentExtraKeys.KEY, key)
            return intent
        }
    }

}
