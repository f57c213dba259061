/*
 * A base activity that applies the module's locale to the incoming context before the activity
 * attaches it.
 */
package com.se.module.seequotev2.view.activity

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.se.module.seequotev2.helper.SEEQuoteV2CountryHandler
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module

import java.util.Locale

open class SEEQuoteV2BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // The language falls back to the lowercased country, then to "fr". For example, a null
            // language with country "DE" gives Locale("de").
            val language = SEEQuotev2Module.language ?: SEEQuotev2Module.country?.lowercase() ?: "fr"
            SEEQuoteV2CountryHandler.setLocale(
                Locale(language),
                it.resources.configuration,
                it
            )
        }
        super.attachBaseContext(newBase)
    }
}
