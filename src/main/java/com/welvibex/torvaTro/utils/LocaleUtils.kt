/*
 * Holds the app's language and country choice in one process-wide object and applies it across
 * several layers. changeLocale is the main path: it ignores a repeat of the last language/country
 * pair, pushes the language to Sydalio, sets the AppCompat application locales, the JVM default
 * locale and the context's resource configuration, rebuilds currentLocaleCode, persists the pair
 * and refreshes FeedbackManager. resetSystemLocale reads the stored initial pair back and replays
 * it through changeLocale. The remaining helpers build display names for languages and countries,
 * with a Serbian case that prefers a Latin-script locale for Serbia.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.qrcode.tocase.R
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale

object LocaleUtils {
    /**
     * Kept as a hyphenated "lang-COUNTRY" tag that changeLocale rebuilds, so getCurrentLocale can
     * parse it and fetchInitialLocaleFromPersistentData can split it into its fallback values.
     */
    var currentLocaleCode: String = "en-EN"

    const val TIMEOUT_LIMIT: Long = 10000

    /**
     * Together with prevCountry, this remembers the last pair given to changeLocale. Both start
     * null, so the first call always runs.
     */
    private var prevLang: String? = null
    private var prevCountry: String? = null

    var simCountryCode = ""
        get() = if (field.isNotEmpty()) {
            field.uppercase()
        } else {
            ""
        }

    /**
     * These three codes are the only language values isSerbian accepts.
     */
    private const val LOCALE_BOSNIA_AND_HERZEGOVINA_SERBIAN = "sr"
    private const val LOCALE_BOSNIA_AND_HERZEGOVINA_BOSNIAN = "bs_ba"
    private const val LOCALE_SERBIA = "sr_latn"

    /**
     * Written by saveSystemInitialDefaultLocaleInPersistentData and read back by
     * fetchInitialLocaleFromPersistentData.
     */
    private const val INITIAL_SYSTEM_LOCALE_PREFS_FILE_NAME = "initial_system_locale_value"
    private const val INITIAL_LANGUAGE_CODE = "initial_system_language"
    private const val INITIAL_COUNTRY_CODE = "initial_system_country"

    /** The device's own locale, whatever the app has chosen. */
    val systemLocale: Locale @JvmName("systemLocaleProperty") get() = getSystemLocale()

    fun getCurrentLocale() : Locale {
        return Locale.forLanguageTag(currentLocaleCode)
    }

    fun changeLocale(context: Context, languageAndroid: String, countryCode: String) {
        // A repeated pair returns here, which skips the Sydalio update, the resource
        // reconfiguration, the persistence and the FeedbackManager refresh.
        if (prevLang == languageAndroid && prevCountry == countryCode) {
            return
        } else {
            prevCountry = countryCode
            prevLang = languageAndroid
        }

        updateSydalio(languageAndroid)

        val lang = languageAndroid.lowercase(Locale.getDefault())
        changeSystemLocale(context, lang, countryCode)

        // Keeps only the text before the first "_" or "-", taken from the original casing. For
        // example, "pt_BR" with country "BR" gives phoneLang "pt" and currentLocaleCode "pt-BR".
        val phoneLang = languageAndroid.split("_", "-")[0]
        currentLocaleCode = "$phoneLang-${countryCode}"
        updateLocaleInPersistentData(context, phoneLang, countryCode)
        FeedbackManager.updateConfiguration(context)
    }

    private fun updateSydalio(language: String) {
        // Only the exact value "zh" becomes "zh-cn". Every other value, including "zh_TW", passes
        // through unchanged.
        val languageSelection = if (language == "zh") {
            "zh-cn"
        } else {
            language
        }

        Sydalio.setLanguage(languageSelection)
        // After a successful update, switching to "en" and back makes Sydalio apply the newly
        // fetched strings to the chosen language.
        Sydalio.update {
            if (it) {
                Sydalio.setLanguage("en")
                Sydalio.setLanguage(languageSelection)
            }
        }
    }

    private fun changeSystemLocale(context: Context, language: String, countryCode: String) {
        // If the language already carries a region, countryCode is ignored and underscores become
        // hyphens, so "pt_br" gives "pt-br". Otherwise the two are joined, so "de" and "AT" give
        // "de-AT".
        val languageTag = if (language.contains("_") || language.contains("-")) {
            language.replace("_", "-")
        } else {
            "$language-${countryCode}"
        }

        val localeList = LocaleListCompat.forLanguageTags(languageTag)
        AppCompatDelegate.setApplicationLocales(localeList)
        val locale = Locale.forLanguageTag(languageTag)
        Locale.setDefault(locale)
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val config = resources.configuration
        config.setLocale(locale)
        // Only the resources of the given context are updated, after the AppCompat and JVM
        // defaults have been set.
        resources.updateConfiguration(config, displayMetrics)
    }

    fun resetSystemLocale(context: Context) {
        // The stored pair goes through changeLocale, so if it equals the last applied pair,
        // nothing happens.
        val locale = fetchInitialLocaleFromPersistentData(context)
        val lang = locale.language
        val countryCode = locale.country
        changeLocale(context, lang, countryCode)
    }

    private fun fetchInitialLocaleFromPersistentData(context: Context): Locale {
        // The defaults come from currentLocaleCode: with "en-EN" they are "en" and "EN", used when
        // nothing has been saved.
        val initialLang = SEPersistentData.getString(
            context, INITIAL_SYSTEM_LOCALE_PREFS_FILE_NAME,
            INITIAL_LANGUAGE_CODE, currentLocaleCode.split("_", "-")[0]
        )
        val initialCountry = SEPersistentData.getString(
            context, INITIAL_SYSTEM_LOCALE_PREFS_FILE_NAME,
            INITIAL_COUNTRY_CODE, currentLocaleCode.split("_", "-")[1]
        )
        return if (initialLang != null && initialCountry != null) {
            Locale(initialLang, initialCountry)
        } else {
            Locale.forLanguageTag(currentLocaleCode)
        }
    }

    internal fun saveSystemInitialDefaultLocaleInPersistentData(
        context: Context,
        language: String,
        countryCode: String
    ) {
        SEPersistentData.putString(
            context,
            INITIAL_SYSTEM_LOCALE_PREFS_FILE_NAME,
            INITIAL_LANGUAGE_CODE, language
        )
        SEPersistentData.putString(
            context,
            INITIAL_SYSTEM_LOCALE_PREFS_FILE_NAME,
            INITIAL_COUNTRY_CODE, countryCode
        )
    }

    internal fun updateLocaleInPersistentData(
        context: Context,
        language: String,
        countryCode: String
    ) {
        // Both values go to "settings_preferences". The language write passes the package name and
        // true as extra arguments, while the country write does not.
        SEPersistentData.putString(
            context,
            "settings_preferences",
            "selanguage",
            language,
            context.packageName,
            true
        )
        SEPersistentData.putString(
            context,
            "settings_preferences",
            "secountry",
            countryCode
        )
    }

    fun getDefaultLanguage(): String {
        return Locale.getDefault().language
    }

    fun getDefaultLocaleId(): String? {
        val defaultLanguage = getDefaultLanguage()
        return getLocaleIdByLocale(defaultLanguage)
    }

    /**
     * Only a bare lowercase language code matches. Region-qualified values such as "pt_BR", and
     * any unlisted language, give null.
     */
    private fun getLocaleIdByLocale(locale: String): String? {
        return when (locale) {
            "zh" -> "1555676"
            "kk" -> "1555671"
            "cs" -> "1555678"
            "da" -> "1555680"
            "de" -> "1555682"
            "en" -> "1555684"
            "es" -> "1555685"
            "fi" -> "1555689"
            "fr" -> "1555691"
            "it" -> "1555699"
            "nl" -> "1555707"
            "no" -> "1555709"
            "pl" -> "1555711"
            "pt" -> "1555713"
            "ru" -> "1555719"
            "sv" -> "1555721"
            "tr" -> "1555727"
            else -> null
        }
    }

    fun getLanguageFromLocale(label: String?): String {
        val sLabel = label ?: getDefaultLanguage()
        // Any label containing "*" gets Sydalio's "other" string instead of a language name.
        if (sLabel.contains("*")) {
            return Sydalio.getString(R.string.other, "")
        }
        // Only the part before the first "_" is used. Its display name in the default locale gets
        // a title-cased first letter, so "español" becomes "Español".
        val loc = Locale(sLabel.split("_")[0])
        val dispLan = loc.getDisplayLanguage()
        val first =
            if (!dispLan.isEmpty()) (if (dispLan[0].isLowerCase()) dispLan[0].titlecase(Locale.getDefault()) else dispLan[0].toString()) else ""
        return if (!dispLan.isEmpty()) first + dispLan.substring(1) else dispLan
    }

    fun getLanguageName(label: String): String {
        return Locale(label).displayLanguage
    }

    fun getSystemLocale() : Locale {
        // This reads the system-wide Resources, not the context resources that changeSystemLocale
        // updates.
        return Resources.getSystem().getConfiguration().locales[0]
    }

    fun getPatchedLocale(): Locale? {
        val defaultLocale = Locale.getDefault()
        val lang = defaultLocale.language.lowercase(defaultLocale)
        return getPatchedLocale(lang)
    }

    fun getPatchedLocale(language: String): Locale? {
        var priLocale = Locale.getDefault()
        // For a Serbian code, this returns the first available locale that is sr, RS and Latn, or
        // the default locale if none is found. Any other language returns null, so callers fall
        // back.
        if (isSerbian(language)) {
            val locales = Locale.getAvailableLocales()
            for(locale in locales) {
                if (locale.language == "sr" && locale.country == "RS" && locale.script == "Latn")
                    return locale
            }
            return priLocale
        }
        return null
    }

    fun isSerbian(language: String): Boolean {
        return language == LOCALE_SERBIA || language == LOCALE_BOSNIA_AND_HERZEGOVINA_SERBIAN || language == LOCALE_BOSNIA_AND_HERZEGOVINA_BOSNIAN
    }

    fun getLocalizedName(countryCode: String, countryName: String): String {
        // The US name comes from a translated Sydalio string, not from the system display name.
        if (countryCode.equals("US", ignoreCase = true))
            return Sydalio.getString("country_translation_usa", "")

        // A null result from getPatchedLocale means the default locale is used to render the name.
        val locale = getPatchedLocale()?: Locale.getDefault()
        val localizedCountryName = try {
            Locale("", countryCode).getDisplayCountry(locale)
        } catch (e: Throwable) {
            countryName
        }
        // The given name is appended in brackets when it differs. For example, "DE" and "Germany"
        // under a French default give "Allemagne (Germany)".
        return if (localizedCountryName != countryName) "$localizedCountryName ($countryName)" else localizedCountryName
    }

    fun getCountryFromSimOrDevice(isFromSettings: Boolean): String {
        // Settings screens use the device's own country. Other callers get the upper-cased SIM
        // country, which may be empty.
        return if (isFromSettings) getSystemLocale().country else simCountryCode
    }
}
