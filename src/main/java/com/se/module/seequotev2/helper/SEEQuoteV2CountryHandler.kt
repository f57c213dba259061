/*
 * Switches the app's locale. setLocale sets the JVM default, writes the locale and its layout
 * direction into the caller's Configuration object, then applies that configuration to the
 * Context's resources.
 */
package com.se.module.seequotev2.helper

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object SEEQuoteV2CountryHandler {
    const val SPAIN = "es"
    const val SWEDEN = "se"
    const val SWEDEN_LANGUAGE = "sv"
    const val FRANCE = "fr"
    const val FRENCH_BELGIUM = "fr_BE"
    const val ENGLISH = "en"
    const val DUTCH = "nl"
    const val GERMAN = "de"
    const val RUSSIAN = "ru"
    /**
     * This mutates the Configuration passed in, so the caller's object keeps the new locale
     * afterwards.
     */
    fun setLocale(locale: Locale, configuration: Configuration, ctx: Context)
    {
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        ctx.resources.updateConfiguration(configuration, ctx.resources.displayMetrics)
    }


}
