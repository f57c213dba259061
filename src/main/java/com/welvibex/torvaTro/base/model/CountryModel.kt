/*
 * Holds one country record and turns its codes into readable names, either through
 * java.util.Locale or, when a translation key is set, through Sydalio. Sorting compares country
 * names rendered in the ApiConst locale with a US collator at primary strength, so case and
 * accents do not affect order. The Parcel code writes and reads the five string fields in the same
 * order, so the writer and the creator must change together.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.utils.LocaleUtils
import java.text.Collator
import java.util.Locale

@Keep
data class CountryModel(
    var _id: String = "",
    var code: String = "",
    var languageAndroid: String = "",
    var name: String = "",
    var countryTranslationKey: String = "",
) : Comparable<CountryModel>, Parcelable {
    private fun getDisplayName(displayLocale: Locale): String {
        // Only the region part drives getDisplayCountry; the code is upper-cased to form it, so
        // "de" becomes region "DE".
        val language = Locale(languageAndroid, code.uppercase())
        return language.getDisplayCountry(displayLocale)
    }

    fun getDisplayLanguage(displayLocale: Locale): String {
        // Drops everything from the first underscore or hyphen, so "pt_BR" and "pt-BR" both become
        // the bare language "pt".
        val isoLanguage = languageAndroid.replace("[_-].*".toRegex(), "")
        // Serbian display locales always get names rendered for a fixed "sr"/"ME" locale with
        // script "Latn".
        if (LocaleUtils.isSerbian(displayLocale.displayName)) {
            val language = Locale(isoLanguage)
            return language.getDisplayLanguage(Locale.forLanguageTag("sr-Latn-ME"))
        } else {
            val language = Locale(isoLanguage)
            return language.getDisplayLanguage(displayLocale)
        }
    }

    private fun getEnglishDisplayName(): String {
        val language = Locale("en", code.uppercase())
        return language.getDisplayCountry(Locale("en", "GB"))
    }

    fun getCountryNameTranslated(locale: Locale): String {

        return if (TextUtils.isEmpty(countryTranslationKey)) {
            // The patched locale from LocaleUtils wins; the caller's locale is used only when that
            // returns null.
            var displayName = LocaleUtils.getPatchedLocale()
            if (displayName == null) {
                displayName = locale
            }
            getDisplayName(displayName)
        } else {
            // A key missing from Sydalio yields an empty name, not the platform name.
            Sydalio.getString(/* sydalio_key = */ countryTranslationKey, /* default_val = */
                "")
        }
    }

    fun getCountryNameEN(): String {

        // With a translation key present the stored name is returned as is; otherwise the platform
        // name is rendered in en-GB.
        return if (TextUtils.isEmpty(countryTranslationKey)) {
            getEnglishDisplayName()
        } else {
            name
        }
    }

    override fun compareTo(other: CountryModel): Int {
        // Both names are rendered in this one fixed locale, whatever the device locale, so the
        // order does not change with the user's settings.
        val countryLocale = Locale(ApiConst.ISO_LANGUAGE,
            ApiConst.ISO_COUNTRY)
        try {
            val collator = Collator.getInstance(Locale.US)
            collator.strength = Collator.PRIMARY
            val myName =
                Locale("", code.uppercase()).getDisplayCountry(countryLocale)
            val otherName =
                Locale("", other.code.uppercase()).getDisplayCountry(countryLocale)
            return collator.compare(myName, otherName)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception this instance is reported as smaller than the other one.
            return -1
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(code)
        dest.writeString(languageAndroid)
        dest.writeString(name)
        dest.writeString(countryTranslationKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryModel> =
            object : Parcelable.Creator<CountryModel> {
                override fun createFromParcel(parcel: Parcel): CountryModel {
                    // Reads the strings in the order writeToParcel wrote them: _id, code,
                    // languageAndroid, name, then countryTranslationKey. A null read throws on the
                    // !! assertion.
                    return CountryModel(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CountryModel?> {
                    // Every slot starts as null, as the Parcelable array contract allows.
                    return arrayOfNulls(size)
                }
            }
    }

}
