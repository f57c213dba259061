/*
 * Base for consent screens that read their ConsentConfig, user id and language from the Intent
 * extras that addDefaultBundle writes, each resolved lazily on first access. It also gives access
 * to saved consent and a PurposeAdapter built for the chosen language. String resources can be
 * looked up in that language rather than in the device's own.
 */
package com.welvibex.consentmanagement.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import com.welvibex.consentmanagement.ConsentConfig
import com.welvibex.consentmanagement.DataStorage
import java.util.Locale

abstract class BaseConsentManagerActivity : AppCompatActivity() {
    companion object {
        const val ARG_CONSENT_CONFIG = "ARG_CONSENT_CONFIG"
        const val ARG_LANGUAGE = "ARG_LANGUAGE"
        const val ARG_USER_ID = "ARG_USER_ID"

        /**
         * Convenience method to add the default extras to an [Intent]
         */
        fun addDefaultBundle(intent: Intent, config: ConsentConfig, userId: String, language: String? = null): Intent {
            intent.putExtra(ARG_CONSENT_CONFIG, config)
            intent.putExtra(ARG_USER_ID, userId)
            // The language extra is added only when given, so otherwise the activity falls back to
            // the device locale.
            language?.let {
                intent.putExtra(ARG_LANGUAGE, it)
            }
            return intent
        }
    }

    val dataStorage by lazy {
        DataStorage(this)
    }

    val config by lazy {
        // Throws on first access if the extra is missing or is not a ConsentConfig, so the
        // activity must be started with an Intent built by addDefaultBundle.
        intent.getSerializableExtra(ARG_CONSENT_CONFIG) as ConsentConfig
    }

    val userId by lazy {
        // May be null when the extra is absent, because getStringExtra returns String?.
        intent.getStringExtra(ARG_USER_ID)
    }

    val language by lazy {
        // Example: with no extra on a device set to French, this is "fr".
        intent.getStringExtra(ARG_LANGUAGE) ?: Locale.getDefault().language
    }

    val adapter by lazy { PurposeAdapter(language) }

    fun getStringByLocal(context: Context, resId: Int): String {
        val resources: Resources = context.getResources()
        val configuration: Configuration = resources.getConfiguration()
        // Works on a copy, so the activity's own resources keep their locale and only the derived
        // context sees the override.
        val localizedConfiguration = Configuration(configuration)
        localizedConfiguration.setLocale(
            Locale.forLanguageTag(replaceHantToTW(language))
        )
        val localizedContext: Context = context.createConfigurationContext(localizedConfiguration)
        return localizedContext.getResources().getString(resId)
    }

    /**
     * Example: "zh-Hant" becomes "zh-TW", which Locale.forLanguageTag reads as Chinese for Taiwan.
     * Any other tag, including "zh-Hant-TW", passes through unchanged.
     */
    private fun replaceHantToTW(tag: String): String {
        return if (tag.equals("zh-hant", true)) tag.replace("hant", "TW", true) else tag
    }
}
