/*
 * Maps ISO country codes to a fixed set of supported countries and keeps the language and country
 * code strings that the offer code compares against. fromIsoCountryCode trims its input and
 * compares it, ignoring case, with the *_ISO constants in turn, returning DEFAULT when none match.
 * getCountryFulName turns a country back into an upper-case English name.
 */
package com.se.module.seeasylabel.models.offer

object BaseOffer {

    enum class BaseCountry {
        FR, US, RU, BE, DE, ES, CA, MX, SE, UA, GR, DEFAULT;

        /**
         * DEFAULT falls to the else branch and is named FRANCE, the same as FR.
         */
        fun getCountryFulName(): String {
            return when (this) {
                FR -> "FRANCE"
                US -> "USA"
                RU -> "RUSSIA"
                BE -> "BELGIUM"
                DE -> "GERMANY"
                ES -> "SPAIN"
                CA -> "CANADA"
                MX -> "MEXICO"
                SE -> "SWEDEN"
                UA -> "UKRAINE"
                GR -> "GREECE"
                else -> "FRANCE"
            }
        }

        companion object {
            /**
             * Example: " us " is trimmed to "us", which matches USA_ISO ignoring case and gives
             * US.
             */
            fun fromIsoCountryCode(code: String): BaseCountry {
                val formattedCode = code.trim()
                if (formattedCode.equals(FRANCE_ISO, ignoreCase = true)) {
                    return FR
                } else if (formattedCode.equals(USA_ISO, ignoreCase = true)) {
                    return US
                } else if (formattedCode.equals(RUSSIA_ISO, ignoreCase = true)) {
                    return RU
                } else if (formattedCode.equals(BELGIUM_ISO, ignoreCase = true)) {
                    return BE
                } else if (formattedCode.equals(GERMANY_ISO, ignoreCase = true)) {
                    return DE
                } else if (formattedCode.equals(SPAIN_ISO, ignoreCase = true)) {
                    return ES
                } else if (formattedCode.equals(CANADA_ISO, ignoreCase = true)) {
                    return CA
                } else if (formattedCode.equals(MEXICO_ISO, ignoreCase = true)) {
                    return MX
                } else if (formattedCode.equals(SWEDEN_ISO, ignoreCase = true)) {
                    return SE
                } else if (formattedCode.equals(UKRAINE_ISO, ignoreCase = true)) {
                    return UA
                } else if (formattedCode.equals(GREECE_ISO, ignoreCase = true)) {
                    return GR
                }
                // Unknown, empty or unsupported codes such as "IT" end here instead of throwing,
                // so callers always get a BaseCountry.
                return DEFAULT
            }
        }
    }


    /**
     * Language codes; FRENCH_BELGIUM joins language and region with an underscore, the form that
     * LanguageEnum.matchBestLanguage maps back to FRENCH.
     */
    const val FRENCH = "fr"
    const val ENGLISH = "en"
    const val RUSSIAN = "ru"
    const val DUTCH = "nl"
    const val GERMAN = "de"
    const val SPANISH = "es"
    const val FRENCH_BELGIUM = "fr_BE"
    const val SWEDISH = "sv"
    const val UKRANIAN = "uk"
    const val GREEK = "el"


    /**
     * Two-letter country codes, one for each BaseCountry except DEFAULT, tested in this order by
     * fromIsoCountryCode.
     */
    const val FRANCE_ISO = "FR"
    const val USA_ISO = "US"
    const val RUSSIA_ISO = "RU"
    const val BELGIUM_ISO = "BE"
    const val GERMANY_ISO = "DE"
    const val SPAIN_ISO = "ES"
    const val CANADA_ISO = "CA"
    const val MEXICO_ISO = "MX"
    const val SWEDEN_ISO = "SE"
    const val UKRAINE_ISO = "UA"
    const val GREECE_ISO = "GR"

}
