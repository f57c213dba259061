package com.se.module.sesupport.helpers

import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.model.faq.FaqLocale

import java.util.Locale

internal object CountryLanguageHelper {

    /**
     * Only these three codes are expanded to a language_REGION form. Every other value passes
     * through unchanged.
     */
    fun formatLanguageForFaqDetails(languageCode: String): String {
        return when (languageCode) {
            "en" -> "en_US"
            "nl" -> "nl_NL"
            "pt" -> "pt_PT"
            else -> languageCode
        }
    }

    /**
     * Resolves FAQ country/language codes using the given locale mapping.
     *
     * Lookup order:
     * 1. Exact match on (country, language) pair in the mapping array
     * 2. Country-only match: the mapped FAQ country with the first 2 chars of the language
     * 3. Fallback: first 2 chars of the raw device values as-is
     *
     * @param rawCountry Device country code (e.g. "US"); null uses the module's country code.
     * @param rawLanguage Device language code (e.g. "en"); null uses the module's language.
     * @param mapping Locale mapping; null/empty falls back to the raw values.
     * @return Pair(faqCountry, faqLanguage).
     */
    fun getFaqSearchLocale(
        rawCountry: String?,
        rawLanguage: String?,
        mapping: Array<FaqLocale>?,
    ): Pair<String, String> {
        val country = rawCountry ?: SESupportModule.countryCode
        val language = rawLanguage ?: SESupportModule.language
        // take(2) trims longer codes, so "en_US" becomes "en". Shorter or empty strings are kept
        // as they are.
        val fallbackCountry = country.take(2)
        val fallbackLanguage = language.take(2)

        if (mapping.isNullOrEmpty()) return Pair(fallbackCountry, fallbackLanguage)

        // Priority 1: exact country + language match
        val exact = mapping.firstOrNull {
            // Matching uses the full untrimmed values, ignoring case. The first matching entry
            // wins, so mapping order matters.
            it.country.equals(country, ignoreCase = true) &&
                    it.language.equals(language, ignoreCase = true)
        }
        if (exact != null) return Pair(exact.faqCountry, exact.faqLanguage)

        // Priority 2: country-only match, keeping the device language
        val countryOnly = mapping.firstOrNull {
            it.country.equals(country, ignoreCase = true)
        }
        // The language here is trimmed to 2 characters, not taken from the entry.
        if (countryOnly != null) return Pair(countryOnly.faqCountry, fallbackLanguage)

        // Fallback: use raw device first-2-char values
        return Pair(fallbackCountry, fallbackLanguage)
    }

    fun isNAM(): Boolean {
        // ROOT keeps lowercasing independent of the device locale.
        val countryCode = SESupportModule.countryCode.take(2).lowercase(Locale.ROOT)
        return countryCode == "us" || countryCode == "ca"
    }

    fun isUS(): Boolean {
        val countryCode = SESupportModule.countryCode.take(2).lowercase(Locale.ROOT)
        return countryCode == "us"
    }

    fun isCA(): Boolean {
        val countryCode = SESupportModule.countryCode.take(2).lowercase(Locale.ROOT)
        return countryCode == "ca"
    }
}
