/*
 * Shows a maintenance screen whose back behaviour and optional proceed button are set by two
 * boolean extras that createIntent puts into the intent. The overridden hooks build the view, wire
 * back handling, apply translated texts and log a screen view. The translation hook writes to
 * binding and the logging hook reads isBackEnabled, so they depend on setupBindingAndView and
 * setupBackButton having run first. Proceeding and an enabled back press both leave through
 * finishAndSendResult.
 */
package com.se.module.semaintenanceinformation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.se.module.semaintenanceinformation.R
import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationKeys
import com.se.module.semaintenanceinformation.databinding.SemaintenanceinformationActivityUnderMaintenanceBinding
import com.se.module.semaintenanceinformation.helpers.AnalyticsHelper

class UnderMaintenanceActivity: AbstractMaintenanceInfoActivity() {

    // objects
    private lateinit var binding: SemaintenanceinformationActivityUnderMaintenanceBinding
    // other
    private var isBackEnabled: Boolean = false

    /**
     * The toolbar up arrow goes through the back dispatcher, so it takes the same path as a system
     * back press and ends in the callback registered by setupBackButton.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupBindingAndView() {
        binding = SemaintenanceinformationActivityUnderMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The proceed button only appears when the caller asked for it; a click logs the event and
        // returns didProceed true.
        if (intent.getBooleanExtra(ALLOW_TO_PROCEED, false)) {
            binding.underMaintenanceProceed.visibility = View.VISIBLE
            binding.underMaintenanceProceed.setOnClickListener {
                AnalyticsHelper.logMaintenanceProceed()
                finishAndSendResult(true)
            }
        } else {
            binding.underMaintenanceProceed.visibility = View.GONE
        }
    }

    override fun setupBackButton() {
        isBackEnabled = intent.getBooleanExtra(IS_BACK_ENABLED, false)
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackEnabled)
        if (isBackEnabled) {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishAndSendResult(false)
                }
            })
        } else {
            // With back disabled, a callback that does nothing still consumes every back press, so
            // the user cannot dismiss the screen without proceeding.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // nothing to do here
                }
            })
        }
    }

    override fun setupCustomTranslations(keys: SEMaintenanceInformationKeys?) {
        // A missing or empty title key falls back to the bundled string; for any empty key below,
        // the view keeps its layout text.
        title = keys?.underMaintenanceTitle?.takeIf { it.isNotEmpty() } ?: getString(R.string.semaintenanceinformation_under_maintenance_title)
        if (keys != null) {
            if (keys.underMaintenanceTitle.isNotEmpty()) {
                binding.underMaintenanceTitle.text = keys.underMaintenanceTitle
            }
            if (keys.underMaintenanceMessage.isNotEmpty()) {
                binding.underMaintenanceMessage.text = keys.underMaintenanceMessage
            }
            if (keys.underMaintenanceProceed.isNotEmpty()) {
                binding.underMaintenanceProceed.text = keys.underMaintenanceProceed
            }
        }
    }

    override fun logScreenChangeEvent() {
        if (isBackEnabled) {
            AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.Maintenance)
        } else {
            AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.FullMaintenance)
        }
    }

    /**
     * Both outcomes report RESULT_OK; callers tell them apart by the didProceed extra, which is
     * true from the proceed button and false from back.
     */
    internal fun finishAndSendResult(didProceed: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra(DID_PROCEED, didProceed)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    companion object {

        private const val IS_BACK_ENABLED: String = "isBackEnabled"
        private const val ALLOW_TO_PROCEED: String = "allowToProceed"
        private const val DID_PROCEED: String = "didProceed"

        /**
         * Create Intent for this activity
         *
         * @param activity calling activity
         */
        fun createIntent(activity: Context, isBackEnabled: Boolean?, allowToProceed: Boolean?): Intent {
            val intent = Intent(activity, UnderMaintenanceActivity::class.java)
            intent.putExtra(IS_BACK_ENABLED, isBackEnabled)
            intent.putExtra(ALLOW_TO_PROCEED, allowToProceed)
            return intent
        }
    }
}
