/*
 * Shows the stored consent purposes as a list of switches on a settings screen and reports the
 * toggled result through the base activity's returnActivityResult. Callers build the launch Intent
 * with createIntent, which hands the config and result callback to addDefaultBundle. In onCreate,
 * both the toolbar up arrow and system back go through one back callback that reports the current
 * toggles as a success. If no stored consent or no purposes are found, a failure with
 * SEMissingConsentDataException is reported instead and the list is never filled.
 */
package com.se.module.seconsent.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.se.module.seconsent.DataStorage
import com.se.module.seconsent.R
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.databinding.SeconsentActivitySettingsConsentManagementBinding
import com.se.module.seconsent.exceptions.SEMissingConsentDataException
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.models.toPurposes

class SettingsConsentManagerActivity : BaseConsentManagerActivity() {
    lateinit var binding: SeconsentActivitySettingsConsentManagementBinding

    companion object {
        fun createIntent(
            context: Context, config: ConsentConfig, callback: (Result<ArrayList<Purpose>>) -> Unit
        ): Intent {
            return addDefaultBundle(
                Intent(context, SettingsConsentManagerActivity::class.java),
                config, callback
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeconsentActivitySettingsConsentManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Forward the up arrow to the dispatcher so it takes the same path as system back and also
        // returns the toggled purposes.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Created enabled, so it consumes every back press and the default back handling does not
        // run; leaving the screen relies on returnActivityResult.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaving the screen returns the purposes as currently toggled
                returnActivityResult(Result.success(adapter.allPurposes.toPurposes()))
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)

        binding.apply {
            // The privacy notice link appears only when the module flag is set. Otherwise the
            // label is set to GONE, so it takes no space in the layout.
            if (SEConsentModule.enableLinkToPrivacyNotice) {
                val privacyNoticeSpannable = createSpannableStringWithLink(getString(R.string.seconsent_open_privacy))
                privacyNoticeLabel.text = privacyNoticeSpannable
                privacyNoticeLabel.movementMethod = LinkMovementMethod.getInstance()
            } else {
                privacyNoticeLabel.visibility = View.GONE
            }
        }

        val data = DataStorage.getConsent(this)

        // A null record and an empty purpose list are both treated as missing data.
        if (data != null && data.purposes.isNotEmpty()) {
            binding.consentList.adapter = adapter
            adapter.setList(data.purposes)
        } else {
            val e =
                SEMissingConsentDataException("Consent data is missing. Have you called refreshConsent?")
            returnActivityResult(Result.failure(e))
        }
    }

}
