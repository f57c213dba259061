/*
 * Describes the supported languages as a closed set of instances, each built from a language code
 * and an optional country code. The constructor derives a resource-style id and a native display
 * label, both passed to SetBaseEnum, plus a Locale. fromWsKey picks an instance for a stored
 * language key, and matchBestLanguage rewrites the Belgian French code before storage values are
 * used.
 */
package com.se.module.seeasylabel.models.offer

import android.text.TextUtils
import java.util.Locale

class LanguageEnum private constructor(
        private val mSimpleLanguageCode: String,
        private val mCountryCode: String? = null)
    : SetBaseEnum(getResId(mSimpleLanguageCode, mCountryCode), getDisplayLabel(mSimpleLanguageCode, mCountryCode)) {
    /**
     * An empty or null country code gives a language-only Locale, e.g. ("fr") gives fr; otherwise
     * ("es", "MX") gives es_MX.
     */
    val locale: Locale = if (TextUtils.isEmpty(mCountryCode)) Locale(mSimpleLanguageCode) else Locale(mSimpleLanguageCode, mCountryCode!!)

    companion object {

        // Instances are private; callers reach them through values, DEFAULT or fromWsKey.
        private val FRENCH = LanguageEnum("fr")
        private val ENGLISH_US = LanguageEnum("en", "US")
        private val RUSSIAN = LanguageEnum("ru")
        private val DUTCH = LanguageEnum("nl")
        private val GERMAN = LanguageEnum("de")
        private val SPANISH = LanguageEnum("es")
        private val SPANISH_MX = LanguageEnum("es", "MX")
        private val SWEDISH = LanguageEnum("sv")
        private val UKRANIAN = LanguageEnum("uk")
        private val GREEK = LanguageEnum("el")


        // default language
        val DEFAULT = LanguageEnum.ENGLISH_US

        // values
        val values = arrayOf(FRENCH, LanguageEnum.DEFAULT, RUSSIAN, DUTCH, GERMAN, SPANISH, SPANISH_MX, SWEDISH, UKRANIAN, GREEK)

        fun fromWsKey(wsKey: String): LanguageEnum {
            var fallbackLanguage: LanguageEnum? = null
            for (language in values) {
                // An exact wsKey match, ignoring case, returns at once.
                if (language.wsKey.equals(wsKey, ignoreCase = true)) {
                    return language
                } else if (language.mSimpleLanguageCode == wsKey && language.mCountryCode == null
                        || !wsKey.startsWith(language.mSimpleLanguageCode) && fallbackLanguage == null) {
                    // The fallback is replaced whenever a country-less language's code equals the
                    // key, but otherwise only the first language whose code is not a prefix of the
                    // key is kept; e.g. if no wsKey equals "it", FRENCH ("fr") is kept from the
                    // first pass and returned.
                    fallbackLanguage = language
                }
            }
            return fallbackLanguage ?: LanguageEnum.DEFAULT
        }


        private fun getDisplayLabel(languageCode: String, countryCode: String?): String {
            val locale = if (TextUtils.isEmpty(countryCode)) Locale(languageCode) else Locale(languageCode, countryCode!!)
            // The display name is written in the locale's own language, e.g. in Spanish for es.
            val notCapitalizedDisplayName = locale.getDisplayName(locale)
            return notCapitalizedDisplayName.substring(0, 1) + notCapitalizedDisplayName.substring(1)
        }

        // Builds an Android resource-qualifier style id: ("en", "US") gives "en-rUS", ("fr", null)
        // gives "fr".
        private fun getResId(languageCode: String, countryCode: String?): String {
            return languageCode + if (!TextUtils.isEmpty(countryCode)) "-r$countryCode" else ""
        }

        // Only fr_BE, after trimming and ignoring case, becomes fr; any other code is returned
        // exactly as passed, spaces included.
        fun matchBestLanguage(languageCode: String): String {
            if (languageCode.trim().equals(BaseOffer.FRENCH_BELGIUM, ignoreCase = true)) {
                return BaseOffer.FRENCH
            }
            return languageCode
        }
    }
}
