/*
 * Hosts the FAQ detail screen. getIntent packs an FAQ, an optional FAQType and an optional Range
 * into the launch Intent. onCreate reads them back and puts a FAQDetailsFragment into
 * faqDetailRoot, using the range-taking factory only when a range was passed. openAttachment later
 * pushes an attachments fragment into the same container, reusing the launch-time faqType.
 */
package com.welvibex.torvaTro.faq.faqDetails

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.faq.faqAttachments.FAQAttachmentsFragment
import com.welvibex.qrcode.tocase.R

import java.io.Serializable

class FAQDetailsActivity: BaseActivity() {
    companion object {

        private const val KEY_FAQ = "faq"

        private const val KEY_FAQ_TYPE = "faq_type"

        private const val KEY_RANGE = "range"

        /**
         * A null faqType or range leaves its extra out entirely, so the lazy readers below see a
         * missing key and resolve to null.
         */
        fun getIntent(context: Context, faq: FAQ, faqType: FAQType?, range: Range? = null): Intent {
            val intent = Intent(context, FAQDetailsActivity::class.java)
            intent.putExtra(KEY_FAQ, faq)
            if (range != null) intent.putExtra(KEY_RANGE, range)
            if (faqType != null) intent.putExtra(KEY_FAQ_TYPE, faqType)
            return intent
        }
    }

    /**
     * Reads the type extra with the typed overload on API 33+ and the deprecated one below it; the
     * safe cast turns a missing or foreign value into null.
     */
    private val faqType: FAQType? by lazy {
        return@lazy (if ((intent as Any) is Bundle) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (intent as Bundle).getSerializable(KEY_FAQ_TYPE, Serializable::class.java)
            } else {
                (intent as Bundle).getSerializable(KEY_FAQ_TYPE)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_FAQ_TYPE, Serializable::class.java)
            } else {
                intent.getSerializableExtra(KEY_FAQ_TYPE)
            }
        }) as? FAQType
    }

    /**
     * Checking hasExtra first keeps range null for intents built without one, which selects the
     * plain factory in onCreate.
     */
    private val range: Range? by lazy {
        return@lazy if (intent.hasExtra(KEY_RANGE)) {
            intent.getParcelableExtra<Range>(KEY_RANGE)
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_detail)
        // Throws if the activity is started without the faq extra; getIntent always sets it.
        val faq = intent.getParcelableExtra<FAQ>(KEY_FAQ)!!
        if (range == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.faqDetailRoot,
                    FAQDetailsFragment.newInstance(faq, faqType)
                )
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.faqDetailRoot,
                    FAQDetailsFragment.newInstance(
                        range!!,
                        faq, faqType
                    )
                )
                .commit()
        }
    }

    /**
     * Routes every close through the animated exit instead of the default finish.
     */
    override fun finish() {
        finishActivityAnimated()
    }

    override fun keyBucket(): String? = null

    /**
     * Uses the same container as the details fragment and passes along the faqType read from the
     * launch intent.
     */
    fun openAttachment(faq: FAQDetails) {
        pushAnimated(
            R.id.faqDetailRoot,
            FAQAttachmentsFragment.newInstance(faq, faqType),
            true
        )
    }
}
