/*
 * Shows a notice that the app is due to be retired, with an optional button to a replacement app's
 * store page and a button to keep using this app. createIntent passes the replacement link as an
 * extra, and setupBindingAndView shows and wires the discover button only when that link is
 * non-empty. Keep-using, system back and the Up arrow all end the screen the same way, with
 * RESULT_OK and finish, so the caller cannot tell them apart by result code. Translation keys
 * replace individual texts only when they are non-empty.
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
import com.se.module.semaintenanceinformation.databinding.SemaintenanceinformationActivityPlannedDecommissionBinding
import com.se.module.semaintenanceinformation.helpers.AnalyticsHelper
import com.se.module.semaintenanceinformation.helpers.StoreHelper

class PlannedDecommissionActivity : AbstractMaintenanceInfoActivity() {
    private lateinit var binding: SemaintenanceinformationActivityPlannedDecommissionBinding

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the dispatcher so it runs the callback from setupBackButton and
            // returns the same RESULT_OK as system back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupBindingAndView() {
        binding = SemaintenanceinformationActivityPlannedDecommissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val newAppStoreLink = intent.getStringExtra("newAppStoreLink")
        // A null or empty link leaves the discover button at whatever visibility the layout gives
        // it, with no click listener.
        if (!newAppStoreLink.isNullOrEmpty()) {
            binding.plannedDecommissionDiscover.visibility = View.VISIBLE
            binding.plannedDecommissionDiscover.setOnClickListener {
                AnalyticsHelper.logDecommission(false)
                StoreHelper.goToGooglePlayStore(this, newAppStoreLink)
            }
        }
        binding.plannedDecommissionKeepUsing.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setupBackButton() {
        // Up is shown unconditionally here, unlike ForceUpdateActivity, where it depends on the
        // extra.
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun setupCustomTranslations(keys: SEMaintenanceInformationKeys?) {
        // Only the toolbar title falls back to the bundled string; the in-layout title below keeps
        // its layout text when keys are null or the key is empty.
        title = if (keys != null && keys.plannedDecommissionTitle.isNotEmpty()) {
            keys.plannedDecommissionTitle
        } else {
            getString(R.string.semaintenanceinformation_planned_decommission_title)
        }
        if (keys != null) {
            if (keys.plannedDecommissionTitle.isNotEmpty()) {
                binding.plannedDecommissionTitle.text = keys.plannedDecommissionTitle
            }
            if (keys.plannedDecommissionMessageGeneric.isNotEmpty()) {
                binding.plannedDecommissionMessageGeneric.text =
                    keys.plannedDecommissionMessageGeneric
            }
            if (keys.plannedDecommissionMessageNewApp.isNotEmpty()) {
                binding.plannedDecommissionMessageNewApp.text =
                    keys.plannedDecommissionMessageNewApp
            }
            if (keys.plannedDecommissionDiscover.isNotEmpty()) {
                // This only relabels the discover button; setupBindingAndView decides whether it
                // is visible.
                binding.plannedDecommissionDiscover.text = keys.plannedDecommissionDiscover
            }
            if (keys.plannedDecommissionKeepUsing.isNotEmpty()) {
                binding.plannedDecommissionKeepUsing.text =
                    keys.plannedDecommissionKeepUsing
            }
        }
    }

    override fun logScreenChangeEvent() {
        AnalyticsHelper.screenView(this, AnalyticsHelper.ScreenName.Decommission)
    }

    companion object {
        /**
         * A null or empty link gives a screen without the discover action; the extra key must
         * match the one read in setupBindingAndView.
         */
        fun createIntent(activity: Context, newAppStoreLink: String?): Intent {
            val intent = Intent(activity, PlannedDecommissionActivity::class.java).apply {
                putExtra("newAppStoreLink", newAppStoreLink)
            }
            return intent
        }
    }
}
