/*
 * Maps a bare language code to a language_region form for FAQ details, e.g. "en" becomes "en_US";
 * any other code passes through unchanged.
 */
package com.se.module.sedeliverynote.helpers

object CountryLanguageHelper {

    fun formatLanguageForFaqDetails(languageCode: String): String {
        return when (languageCode) {
            "nl" -> "${languageCode}_NL"
            "pt" -> "${languageCode}_PT"
            "en" -> "${languageCode}_US"
            else -> {
                languageCode
            }
        }
    }
}
