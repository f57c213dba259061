/*
 * Lets a user review and change stored consent purposes from settings. onCreate attaches the
 * adapter and fills it from storage, or shows an error toast when nothing is stored, and then
 * shows the footer text as a toast. Leaving through the toolbar arrow or system back goes through
 * onBackPressed. That method pushes the adapter's current purposes as an update and returns them
 * to the caller under EXTRA_USER_CONSENT with RESULT_OK.
 */
package com.welvibex.consentmanagement.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.consentmanagement.ConsentConfig
import com.welvibex.consentmanagement.ConsentManager
import com.welvibex.consentmanagement.R
import com.welvibex.consentmanagement.models.ConsentData
import com.welvibex.consentmanagement.models.Purpose
import com.welvibex.consentmanagement.models.toPurposes

class SettingsConsentManagerActivity : BaseConsentManagerActivity() {

    companion object {
        fun createIntent(
            context: Context,
            config: ConsentConfig,
            userId: String,
            language: String?,
        ): Intent {
            return addDefaultBundle(Intent(context, SettingsConsentManagerActivity::class.java), config, userId, language)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_consent_management)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { onBackPressed() }
        }
        findViewById<Toolbar>(R.id.toolbar).title =
            getStringByLocal(this, R.string.consent_management_title)
        findViewById<RecyclerView>(R.id.consent_list).apply {
            adapter = this@SettingsConsentManagerActivity.adapter
        }

        val consent = getDataStorage().getConsent()

        if (consent != null) {
            getAdapter().setList(consent.purposes)
        } else {
            Toast.makeText(
                this,
                getStringByLocal(this, R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Runs whether or not consent loaded, so a missing consent yields two toasts in a row.
        Toast.makeText(
            this,
            getStringByLocal(this, R.string.consent_management_footer_description),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun isConsentsChanged(): Boolean {
        // containsAll relies on CorePurpose equality, checking that each adapter item appears in
        // the stored list; with no stored consent the elvis makes the result true.
        return getDataStorage().getConsent()?.purposes?.containsAll(getAdapter().allPurposes)
            ?: true
    }

    private fun isFirstTimeView(consent: ConsentData? = null): Boolean {
        // Uses the passed consent, otherwise the stored one; if neither exists the !! throws
        // NullPointerException.
        return (consent ?: getDataStorage().getConsent()!!).isNeedToShowConsent
    }


    private fun returnActivityResult(purposeList: ArrayList<Purpose>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("EXTRA_USER_CONSENT", purposeList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {

        // The update is skipped for an empty list, but the result below is still returned,
        // carrying an empty list.
        if (getAdapter().allPurposes.isNotEmpty()) {
            ConsentManager(
                config,
                userId
            ).updateUserPurposesSilent(getAdapter().allPurposes, this.applicationContext)
        }

        returnActivityResult(
            getAdapter().allPurposes.toPurposes()
        )
    }

}
