/*
 * JSON country record that also turns its country code and language tag into readable names. Those
 * names come from java.util.Locale and are rendered in displayLocale, which init builds from
 * ApiConst.ISO_LANGUAGE and ApiConst.ISO_COUNTRY and regenerateDisplayLocale rebuilds. compareTo
 * reads ApiConst again on every call. It then sorts by country name in that locale, ignoring case
 * and accents.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.ApiConst
import java.io.Serializable
import java.text.Collator
import java.util.Locale

class CountryModel : GenericJson(), Comparable<CountryModel>, Serializable {

    @Key
    private var _id: String? = null

    @Key
    var businessUnit: ArrayList<String>? = null

    @Key
    var code: String? = null

    @Key
    var languageAndroid: String? = null

    @Key
    var name: String? = null

    @Key
    var privacyPolicyLink: String? = null

    var displayLocale: Locale? = null

    init {
        regenerateDisplayLocale()
    }

    val displayName: String
        get() {
            // Throws if code is null; only the country part of the Locale affects the returned
            // name.
            return Locale(languageAndroid, code!!.uppercase()).getDisplayCountry(displayLocale)
        }

    val englishDisplayName: String
        get() {
            return Locale("en", code!!.uppercase()).getDisplayCountry(Locale("en", "GB"))
        }

    /* eg. 'en_GB' language name */
    val displayLanguage: String
        get() {
           // Keeps the text before the first '_' or '-', so 'en_GB' gives 'en'; throws if
           // languageAndroid is null.
           val language = languageAndroid!!.split("[_-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0];
           return Locale(language).getDisplayLanguage(displayLocale)
        }

    /* eg. 'Dutch', 'German' etc */
    val englishDisplayLanguage: String
        get() {
            val language = languageAndroid!!.split("[_-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0];
            return Locale(language).getDisplayLanguage(Locale("en", "GB"))
        }

    fun regenerateDisplayLocale() {
        val lang =
            if (ApiConst.ISO_LANGUAGE.contains("_"))
                // Only the language part is kept, so 'nl_BE' gives 'nl'; the country comes from
                // ISO_COUNTRY in upper case.
                ApiConst.ISO_LANGUAGE.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            else
                ApiConst.ISO_LANGUAGE

        displayLocale = Locale(lang, ApiConst.ISO_COUNTRY.uppercase())
    }

    override fun compareTo(another: CountryModel): Int {
        val lang =
            if (ApiConst.ISO_LANGUAGE.contains("_"))
                ApiConst.ISO_LANGUAGE.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            else
                ApiConst.ISO_LANGUAGE

        val locale = Locale(lang, ApiConst.ISO_COUNTRY.uppercase())

        try {
            // PRIMARY strength makes names that differ only by case or accents compare as equal.
            val collator = Collator.getInstance(Locale.US)
            collator.strength = Collator.PRIMARY
            return collator!!.compare(
                Locale("", code!!.uppercase()).getDisplayCountry(locale),
                Locale("", another.code!!.uppercase()).getDisplayCountry(locale)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any failure, such as a null code on either side, is logged and sorts this item
            // first.
            return -1
        }

    }

    override fun toString(): String {
        return "CountryModel{" +
                "countryCode='" + code + '\''.toString() +
                ", countryLanguage='" + languageAndroid + '\''.toString() +
                ", countryName='" + name + '\''.toString() +
                '}'.toString()
    }

    /**
     * Throws if _id is null; the trim removes every character up to and including space, control
     * characters too.
     */
    val id : String
        // ID without surrounding whitespace
        get() = _id!!.trim { it <= ' ' }

    companion object {

        const val COLLECTION_NAME = "countries"
    }
}
