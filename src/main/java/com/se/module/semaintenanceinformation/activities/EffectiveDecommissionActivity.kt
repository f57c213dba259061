/*
 * Shows a blocking screen saying the app is no longer in service, with an optional button that
 * opens a new store listing. The link arrives in the launching intent. Configuration keys can
 * override the title and texts. Back navigation is swallowed, so the user cannot return to the
 * previous screen.
 */
package com.se.module.semaintenanceinformation.activities

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback

import com.se.module.semaintenanceinformation.R
import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationKeys
import com.se.module.semaintenanceinformation.databinding.SemaintenanceinformationActivityEffectiveDecommissionBinding
import com.se.module.semaintenanceinformation.helpers.AnalyticsHelper
import com.se.module.semaintenanceinformation.helpers.StoreHelper

class EffectiveDecommissionActivity : AbstractMaintenanceInfoActivity() {

    private lateinit var binding: SemaintenanceinformationActivityEffectiveDecommissionBinding

    companion object {
        /**
         * The extra key written here must match the one read in setupBindingAndView.
         */
        fun createIntent(activity: Context, newAppStoreLink: String): Intent {
            val intent = Intent(activity, EffectiveDecommissionActivity::class.java)
            intent.putExtra("newAppStoreLink", newAppStoreLink)
            return intent
        }
    }

    override fun setupBindingAndView() {
        binding = SemaintenanceinformationActivityEffectiveDecommissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val newAppStoreLink = intent.getStringExtra("newAppStoreLink")
        // With a null or empty link, this code neither shows the discover button nor gives it a
        // listener. With any non-empty link, the button becomes visible, and a tap logs the update
        // event and opens that link in the store.
        if (newAppStoreLink != null && newAppStoreLink.isNotEmpty()) {
            binding.effectiveDecommissionDiscover.visibility = View.VISIBLE
            binding.effectiveDecommissionDiscover.setOnClickListener {
                AnalyticsHelper.logUpdateNow(true)
                StoreHelper.goToGooglePlayStore(this@EffectiveDecommissionActivity, newAppStoreLink)
            }
        }
    }

    override fun setupBackButton() {
        // The up arrow is hidden too, so neither the toolbar nor the back press leaves this
        // screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back navigation is blocked on this screen
            override fun handleOnBackPressed() { }
        })
    }

    override fun setupCustomTranslations(keys: SEMaintenanceInformationKeys?) {
        // Example: if keys is null or its title is empty, the title comes from the string
        // resource. A title of "Closed" becomes the activity title and, below, the title view's
        // text.
        val title: CharSequence = if(keys != null && !keys.effectiveDecommissionTitle.isNullOrEmpty()) keys.effectiveDecommissionTitle else getString(R.string.semaintenanceinformation_effective_decommission_title)
        setTitle(title)

        // Each empty key leaves the layout's own text in that view.
        keys?.let {
            if(it.effectiveDecommissionTitle.isNotEmpty()) binding.effectiveDecommissionTitle.text = it.effectiveDecommissionTitle
            if(it.effectiveDecommissionMessage.isNotEmpty()) binding.effectiveDecommissionMessage.text = it.effectiveDecommissionMessage
            if(it.effectiveDecommissionDiscover.isNotEmpty()) binding.effectiveDecommissionDiscover.text = it.effectiveDecommissionDiscover
        }
    }

    /**
     * Logged under the ForceDecommission screen name.
     */
    override fun logScreenChangeEvent() {
        AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.ForceDecommission)
    }

}
