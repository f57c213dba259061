/*
 * Shows the stored consent purposes as a list of switches at login and ignores back presses, so
 * the user leaves by pressing continue. createIntent builds the launch intent from config, user id
 * and an optional language. onCreate localizes the labels, attaches the adapter and fills it from
 * stored consent. Continue sends every purpose, checked or not, as a receipt and then returns them
 * to the caller with RESULT_OK.
 */
package com.welvibex.consentmanagement.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.consentmanagement.ConsentConfig
import com.welvibex.consentmanagement.ConsentManager
import com.welvibex.consentmanagement.R
import com.welvibex.consentmanagement.models.CorePurpose
import com.welvibex.consentmanagement.models.Purpose
import com.welvibex.consentmanagement.models.toPurposes

class LoginConsentManagerActivity : BaseConsentManagerActivity() {

    companion object {
        fun createIntent(
            context: Context,
            config: ConsentConfig,
            userId: String,
            language: String? = null,
        ): Intent {
            return addDefaultBundle(Intent(context, LoginConsentManagerActivity::class.java), config, userId, language)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_consent_management)

        findViewById<Toolbar>(R.id.toolbar).title = getStringByLocal(this, R.string.consent_management_title)
        findViewById<AppCompatButton>(R.id.btn_continue).text = getStringByLocal(this, R.string.consent_continue_text)
        findViewById<AppCompatTextView>(R.id.footer_description).text =
            getStringByLocal(this, R.string.consent_management_footer_description)

        findViewById<RecyclerView>(R.id.consent_list).apply {
            adapter = this@LoginConsentManagerActivity.adapter
        }
        // If storage holds no consent the list stays empty, and continue then sends and returns an
        // empty list.
        getDataStorage().getConsent()?.let {
            getAdapter().setList(it.purposes)
        }
        findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            onContinueClicked()
        }
    }


    // Back navigation is disabled; the user has to press "continue".
    override fun onBackPressed() {

    }

    private fun onContinueClicked() {

        val purposeList = getAdapter().allPurposes as List<CorePurpose>
        // The whole list is sent, not only the checked items; each item's checked flag carries the
        // user's choice as the adapter's switches set it.
        ConsentManager(config, userId).sendReceiptSilent(purposeList, this.applicationContext)

        returnActivityResult(purposeList.toPurposes())
    }

    /**
     * Puts the purposes under the EXTRA_USER_CONSENT key, which the launching code must read back,
     * then finishes so the result is delivered.
     */
    private fun returnActivityResult(purposeList: ArrayList<Purpose>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("EXTRA_USER_CONSENT", purposeList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
