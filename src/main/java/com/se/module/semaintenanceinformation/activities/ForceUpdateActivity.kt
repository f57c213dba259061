/*
 * Shows an update prompt whose behaviour hangs on the isBackEnabled intent extra: when true the
 * update is optional and back or Up closes the screen with RESULT_OK, and when false back is
 * swallowed so the update button is the only way forward. createIntent builds the launching
 * intent, and setupBackButton copies the extra into isBackEnabled. setupCustomTranslations and
 * logScreenChangeEvent then read that flag to pick texts and the analytics screen name, so they
 * must run after setupBackButton. setupBindingAndView must run first of all, because the other
 * steps use binding and the support action bar it sets up.
 */
package com.se.module.semaintenanceinformation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.se.module.semaintenanceinformation.R
import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationKeys
import com.se.module.semaintenanceinformation.databinding.SemaintenanceinformationActivityForceUpdateBinding
import com.se.module.semaintenanceinformation.helpers.AnalyticsHelper
import com.se.module.semaintenanceinformation.helpers.StoreHelper

class ForceUpdateActivity : AbstractMaintenanceInfoActivity() {
    /**
     * Set only in setupBackButton; false means the update is mandatory, and a missing extra also
     * reads as false.
     */
    private var isBackEnabled: Boolean = false

    private lateinit var binding: SemaintenanceinformationActivityForceUpdateBinding

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar Up arrow through the dispatcher so it reaches the same callback as
            // system back: it closes the screen when the update is optional and does nothing when
            // it is mandatory.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun setupBindingAndView() {
        binding = SemaintenanceinformationActivityForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.buttonUpdateNow.setOnClickListener {
            // The link is read at tap time, so it reflects the module config when the button is
            // pressed; a null module, null config or empty link makes the tap do nothing and logs
            // no analytics.
            val appStoreLink =
                SEMaintenanceInformationModule.getInstance()?.config?.currentAppStoreLink
            if (!appStoreLink.isNullOrEmpty()) {
                // Passes true when the update is mandatory.
                AnalyticsHelper.logUpdateNow(!isBackEnabled)
                StoreHelper.goToGooglePlayStore(this, appStoreLink)
            }
        }
    }

    override fun setupBackButton() {
        isBackEnabled = intent.getBooleanExtra("isBackEnabled", false)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(isBackEnabled)
        if (isBackEnabled) {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        } else {
            // A callback is registered even here, because with no enabled callback the dispatcher
            // falls back to default back handling, which would close the activity.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigation is swallowed while the update is mandatory
                }
            })
        }
    }

    override fun setupCustomTranslations(keys: SEMaintenanceInformationKeys?) {
        // The title falls back to the bundled string when keys are null or updateAvailable is
        // empty.
        title =
            if (keys != null && keys.updateAvailable.isNotEmpty()) {
                keys.updateAvailable
            } else {
                getString(R.string.semaintenanceinformation_update_available)
            }
        if (keys != null) {
            // The message uses updateAvailable in optional mode and forceUpdateMessage in
            // mandatory mode, and an empty key keeps the layout text. Example: with isBackEnabled
            // false and an empty forceUpdateMessage, the layout text stays even if updateAvailable
            // is set.
            if (isBackEnabled && keys.updateAvailable.isNotEmpty()) {
                binding.forceUpdateMessage.text = keys.updateAvailable

            } else if (!isBackEnabled && keys.forceUpdateMessage.isNotEmpty()) {
                binding.forceUpdateMessage.text = keys.forceUpdateMessage
            }
            if (keys.gettingBetter.isNotEmpty()) {
                binding.gettingBetter.text = keys.gettingBetter
            }
            if (keys.updateNow.isNotEmpty()) {
                binding.buttonUpdateNow.text = keys.updateNow
            }
        }
    }

    override fun logScreenChangeEvent() {
        if (isBackEnabled) {
            AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.Update)
        } else {
            AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.ForceUpdate)
        }
    }

    companion object {
        /**
         * The extra key must match the one read in setupBackButton.
         */
        fun createIntent(activity: Context, isBackEnabled: Boolean): Intent {
            val intent = Intent(activity, ForceUpdateActivity::class.java).apply {
                putExtra("isBackEnabled", isBackEnabled)
            }
            return intent
        }
    }
}
