/*
 * Chooses the locale that every module activity starts with and applies it to the incoming context
 * before the base context is attached. The country comes from persisted data and falls back to the
 * module's country. An explicit module locale string wins. Otherwise a first launch without a
 * language-dialog visit uses the saved language or the module's default, and later launches use
 * the saved language or one derived from the stored locale preference.
 */
package com.se.module.seelectricianlearning.main.ui

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.utils.SEUtils
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale

open class SEElectricianLearningBaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            var country = SEUtils.getPersistentData("country")
            // An empty stored country falls back to the module's country, or stays empty if the
            // module has none.
            if (country == "") {
                country = SEElectricianLearningModule.getInstance()?.country ?: ""
            }

            // Requires SEElectricianLearningModule.getInstance() to be set before any activity
            // attaches; otherwise the !! throws NullPointerException.
            val prefLocale = SEPersistentData.getString(
                SEElectricianLearningModule.getInstance()?.appContext!!,
                "LOCALE_SHARED_PREF",
                "key_locale",
                ""
            )
            Log.d("prefLocale:", "$prefLocale")
            if (SEElectricianLearningModule.locale.isNotEmpty()) {
                // "fr-CA" gives language "fr" and region "CA". Without a hyphen, "fr" gives language
                // "fr" and an empty region.
                val language = SEElectricianLearningModule.locale.split("-").firstOrNull().toString()
                // Region is the last segment, so "zh-Hant-TW" gives language "zh" and region "TW"
                // and drops the middle part.
                val region = SEElectricianLearningModule.locale.split("-").let { if (it.size > 1) it.last() else "" }
                val locale = Locale(language, region)
                SEUtils.setLocale(locale, newBase.resources.configuration, newBase)
                Log.d("Localization", "language set on config through module init: ${SEElectricianLearningModule.locale}")
            } else if (!SEElectricianLearningModule.isLanguageDialogVisited && SEElectricianLearningModule.firstLaunch) {
                //first install
                val savedLanguage = SEUtils.getPersistentData("loc")
                // A saved "loc" value takes priority, and only an empty one falls back to the
                // module's configured language.
                val language = if (savedLanguage == "") SEElectricianLearningModule.getInstance()?.language else savedLanguage
                // If country is null, no locale is applied and the context keeps its current
                // configuration.
                country?.let { countryCode ->
                    val locale = Locale(language, countryCode)
                    newBase.resources.configuration.also { config ->
                        SEUtils.setLocale(locale, config, newBase)
                    }
                }
                Log.d(SEElectricianLearningBaseActivity::class.qualifiedName, "Activity created with language code: $language")
            } else {
                //not first install anymore
                var language = SEUtils.getPersistentData("loc")
                // An empty saved "loc" falls back to the language SEUtils.getLanguage derives from
                // the stored key_locale preference.
                if (language == "") {
                    language = SEUtils.getLanguage(
                        SEPersistentData.getString(
                            SEElectricianLearningModule.getInstance()?.appContext!!,
                            "LOCALE_SHARED_PREF",
                            "key_locale",
                            ""
                        )
                    )
                }
                country?.let { countryCode ->
                    val locale = Locale(language, countryCode)
                    newBase.resources.configuration.also { config ->
                        SEUtils.setLocale(locale, config, newBase)
                    }
                }
                Log.d(SEElectricianLearningBaseActivity::class.qualifiedName, "Activity recreated with language code:: $language")
            }
        }
        // Called after the locale branches, so any changes SEUtils.setLocale made to newBase are
        // in place when it is attached.
        super.attachBaseContext(newBase)
    }
}
