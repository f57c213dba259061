/*
 * Shows the stored consent purposes during login and sends the user's choices back through the
 * result receiver that createIntent attaches. onCreate inflates the layout and, if enabled, turns
 * the privacy notice label into a clickable link. It then loads consent from DataStorage,
 * returning a failure and stopping when the data is absent or has no purposes. Continue converts
 * the adapter's purposes and returns them as success. Back presses are swallowed, so Continue is
 * the way forward.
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
import com.se.module.seconsent.databinding.SeconsentActivityLoginConsentManagementBinding
import com.se.module.seconsent.exceptions.SEMissingConsentDataException
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.models.toPurposes

class LoginConsentManagerActivity : BaseConsentManagerActivity() {

    lateinit var binding: SeconsentActivityLoginConsentManagementBinding

    /**
     * On activity start: show data list and setup button click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeconsentActivityLoginConsentManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.btnContinue.setOnClickListener {
            onContinueClicked()
        }

        // Show open link if was requested
        if (SEConsentModule.enableLinkToPrivacyNotice) {
            // The string is parsed as HTML, and privacy notice hrefs become spans that request the
            // notice over the bus.
            val spannableString =
                createSpannableStringWithLink(getString(R.string.seconsent_open_privacy))

            binding.privacyNoticeLabel.text = spannableString
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            binding.privacyNoticeLabel.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.privacyNoticeLabel.visibility = View.GONE
        }

        // Retrieve consent data
        val consentData = DataStorage.getConsent(this)
        if (consentData == null || consentData.purposes.isEmpty()) {
            // returnActivityResult already finishes the activity; the return keeps the list and
            // back handler from being set up on it.
            returnActivityResult(Result.failure(SEMissingConsentDataException("Consent data is missing. Have you called refreshConsent?")))
            return
        }

        binding.consentList.adapter = adapter
        adapter.setList(consentData.purposes)

        // Do nothing when back button is pressed during login
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // An enabled callback with an empty body consumes the back press instead of
                // closing the screen.
                override fun handleOnBackPressed() {}
            }
        )
    }

    /**
     * Return the purposes from the list and finish the activity
     */
    private fun onContinueClicked() {
        val consents = adapter.allPurposes.toPurposes()
        returnActivityResult(Result.success(consents))
    }

    companion object {

        /**
         * The config goes under EXTRA_CONSENT_CONFIG and the callback is wrapped in a
         * SEConsentResultReceiver stored as EXTRA_CALLBACK.
         */
        fun createIntent(context: Context, config: ConsentConfig, callback: (Result<ArrayList<Purpose>>) -> Unit): Intent =
            addDefaultBundle(
                intent = Intent(context, LoginConsentManagerActivity::class.java),
                config = config,
                callback = callback
            )
    }
}
