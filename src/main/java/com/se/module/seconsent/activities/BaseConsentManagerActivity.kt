package com.se.module.seconsent.activities

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.text.Html
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.se.module.seconsent.R
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.activities.adapter.PurposeAdapter
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.receiver.SEConsentResultReceiver
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import java.util.Locale

private typealias PrivacyNoticeClickErrorCallback = (Exception) -> Unit

/**
 * This class has generic functions that are shared between the consent activities
 */
abstract class BaseConsentManagerActivity : AppCompatActivity() {

    val adapter = PurposeAdapter()

    internal var pnLinkClickableSuccess:Boolean = false

    companion object {
        internal const val EXTRA_CONSENT_CONFIG = "EXTRA_CONSENT_CONFIG"

        fun addDefaultBundle(intent: Intent, config: ConsentConfig, callback: (Result<ArrayList<Purpose>>) -> Unit): Intent {
            return intent.putExtra(EXTRA_CONSENT_CONFIG, config)
                .putExtra(
                    "EXTRA_CALLBACK", SEConsentResultReceiver(callback)
                )
        }
    }

    /**
     * Restart the app if the consent module has been destroyed
     */
    override fun onResume() {
        // Once the module is destroyed, super.onResume is skipped and the app restarts into a
        // fresh task.
        if (SEConsentModule.getInstance() == null) {
            SEConsentModule.triggerRebirth(this)
        } else {
            super.onResume()
        }
    }

    /**
     * Send the result of the Consent Management back through the callback receiver
     * (always with RESULT_OK) and finish the activity
     *
     * @param result Result data that will be sent back based on final result
     */
    fun returnActivityResult(result: Result<Any?>) {
        // Without a receiver, the result is dropped and the activity still finishes.
        val resultReceiver: ResultReceiver? =
            intent.getParcelableExtra("EXTRA_CALLBACK")
        val resultBundle = Bundle().apply {
            putSerializable(
                "EXTRA_USER_CONSENT_RESULT", result
            )
        }
        // Success and failure both go out with RESULT_OK, so the receiver has to inspect the
        // Result itself.
        resultReceiver?.send(RESULT_OK, resultBundle)
        finish()
    }

    /**
     * If the text contains html links (the ones in privacynotice are ok).
     * Generate a SpannableString containing the ClickableSpan.
     */
    fun createSpannableStringWithLink(rawText: String): SpannableString {
        val spannable = SpannableString(
            Html.fromHtml(rawText, Html.FROM_HTML_MODE_COMPACT)
        )

        // Only hrefs from the privacy list are replaced; any other URLSpan is logged and left as
        // it was.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
            val span = when (it.url) {
                "privacynotice", "privacy", "privacy://", "privacynotice://" -> {
                    // Set as soon as one privacy link is found, even before it is clicked.
                    pnLinkClickableSuccess = true
                    PrivacyNoticeClickableString(
                        SEConsentModule.getInstance()?.country ?: Locale.getDefault().country,
                    ) { exception ->
                        SEBusLog.logError(
                            "seconsent",
                            "Error while clicking the privacy notice link: $exception",
                            SEConsentModule.getInstance()
                        )
                        // The Toast is posted to the UI thread because this callback runs from the
                        // bus reply.
                        runOnUiThread {
                            Toast.makeText(
                                this,
                                this.getString(R.string.seconsent_error_label),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                else -> {
                    SEBusLog.logError("seconsent", "Unknown href ${it.url}", SEConsentModule.getInstance())
                    null
                }
            }
            span?.let { span ->
                spannable.setSpan(span, spannable.getSpanStart(it), spannable.getSpanEnd(it), spannable.getSpanFlags(it))
                spannable.removeSpan(it)
            }
        }
        return spannable
    }

    /**
     * This Class facilitates the click event when the user clicks on "Click here to open"
     */
    private class PrivacyNoticeClickableString(
        private val key: String, // Country code of the privacy notice
        private val errorCallback: PrivacyNoticeClickErrorCallback
    ) : ClickableSpan() {

        /**
         * Request the privacy notice over the bus on click.
         * An error returned in the reply is passed to errorCallback.
         */
        override fun onClick(v: View) {
            // The country code is the only data sent to the privacy notice module.
            val data = mutableMapOf<String, Any>("countryCode" to key)
            SEBus.request(
                SEBusMessage(
                    topic = "seprivacynotice.showprivacynotice",
                    sender = SEConsentModule.getInstance(),
                    data = data
                ), SEConsentModule.getInstance()!!.subscriptions
            ) {
                // Only an seError in the reply is reported; a null reply or a reply without an
                // error does nothing.
                val error = it?.data?.get("seError") as Exception?
                if (error != null) {
                    errorCallback(error)
                }
            }
        }
    }
}
