/*
 * Models a country record and derives its display names. Each name comes from a Locale built from
 * languageAndroid and the upper-cased code, with ApiConst defaults for either when null. The name
 * is rendered in the patched locale from LocaleUtils, or the ApiConst default locale when that is
 * null. getCountryNameTranslated prefers a Sydalio string whenever a translation key is present.
 */
package com.welvibex.torvaTro.base.model

import android.text.TextUtils
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.utils.LocaleUtils
import java.util.Locale

/**
 *  This class represent a `Country` with its code and language and name.
 */

data class CountryDetails(val _id: String?,
                          val code: String?,
                          val language: String?,
                          val name: String?,
                          val languageAndroid: String?,
                          val consentLanguage: String?,
                          val countryTranslationKey: String?,
                          val faqLocaleCode: String,
                          val faqLocaleLanguage: String,
                          val businessUnit: ArrayList<String>?,
                          val privacyPolicyLink: String?,
                          val dealer: Dealer,
                          val publicPriceDisclaimer: PriceDisclaimer?,
                          val isMultilang: Boolean,
                          val builderLocale: String?,
                          val mfa: MFA?) {

    // The raw id with leading and trailing whitespace and control characters removed
    val id: String
        /**
         * The !! makes every read throw when _id is null, so id is usable only for records that
         * carry one.
         */
        @JvmName("getId")
        get() = this._id!!.trim { it <= ' ' }

    /**
     * Recomputed on each read, so it follows the current patched locale; the result matches
     * getDisplayName(regenerateDisplayLocale()).
     */
    val displayName: String
        get() = Locale(languageAndroid ?: ApiConst.ISO_LANGUAGE,
                       code?.uppercase(Locale.ROOT) ?: ApiConst.ISO_COUNTRY)
            .getDisplayCountry(regenerateDisplayLocale())

    private fun getDisplayName(displayLocale: Locale): String {
        return Locale(languageAndroid ?: ApiConst.ISO_LANGUAGE,
                      code?.uppercase(Locale.ROOT) ?: ApiConst.ISO_COUNTRY)
            .getDisplayCountry(displayLocale)
    }

    /**
     * Called afresh on every use rather than cached, so locale changes apply without rebuilding
     * the object.
     */
    private fun regenerateDisplayLocale(): Locale = LocaleUtils.getPatchedLocale()
        ?: Locale(ApiConst.ISO_LANGUAGE, ApiConst.ISO_COUNTRY)

    fun getCountryNameTranslated(): String {

        // A null or empty key falls back to the Locale display name; otherwise the Sydalio string
        // is used, with "" as its default.
        return if (TextUtils.isEmpty(countryTranslationKey))
            getDisplayName(regenerateDisplayLocale())
        else
            Sydalio.getString(countryTranslationKey, "")!!
    }

    override fun toString(): String {
        // Reports only code, languageAndroid and name, under the label CountryModel.
        return "CountryModel{" + "countryCode='" + code + '\''.toString() +
                ", countryLanguage='" + languageAndroid + '\''.toString() +
                ", countryName='" + name + '\''.toString() +
                '}'.toString()
    }
}
