/*
 * Builds a Context whose configuration uses a given language and country locale, and also changes
 * the process-wide default Locale.
 */
package com.se.module.seopportunities.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    fun applyLocale(context: Context, languageCode: String, countryCode: String): Context {
        val locale = Locale(languageCode, countryCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale) // also sets RTL/LTR layout direction
        // The original context is left unchanged; only the returned context carries the new locale
        // and layout direction.
        return context.createConfigurationContext(config)
    }
}
