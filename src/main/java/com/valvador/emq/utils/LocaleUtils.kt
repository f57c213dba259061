package com.valvador.emq.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.valvador.emq.launcher.EQManager
import java.util.Locale

/**
 * Returns localized application string relative to a specified locale
 * @param mContext Application context to have access to resources
 * @param id resource id
 * @return localized application string
 */
fun getLocalizedString(mContext: Context, id: Int): String {
val resources = mContext.resources
return formLocalizedString(id, resources, mContext)
}

/**
 * Generates localized application string by its resource id in a specified language
 *
 * @param id
 * resource id
 * @param res
 * mResources for accessing configuration settings
 * @param mContext
 * application context to have access to string resources
 * @return localized application string
 */
private fun formLocalizedString(id: Int, res: Resources, mContext: Context): String {
val conf: Configuration = res.configuration
// The string is read from a context created with the country's locale.
val lastLocale = conf.locales[0]
val country = EQManager.getCountry()
val engLocale = getLanguage(country)
// conf is left set to lastLocale again afterwards.
conf.setLocale(Locale(engLocale))
val str = mContext.createConfigurationContext(conf).resources.getString(id)
conf.setLocale(lastLocale)
mContext.createConfigurationContext(conf)
return str
}

/**
 * Maps a country code to the lower-case code of its language, French by default
 */
private fun getLanguage(country: String): String {
// Unlisted countries fall back to French; e.g. "GB" gives "en", "DE" gives "fr".
return when (country) {
"FR" -> {
"FR"
}
"ES" -> {
"ES"
}
"GB" -> {
"EN"
}
"SE" -> {
"SV"
}
else -> {
"FR"
}
}.lowercase()
}
