/*
 * Chooses a locale while the activity's base context is being attached and passes it, with that
 * context's configuration, to Helpers.setLocale before calling the superclass. A non-empty module
 * locale wins. Otherwise, on a first launch before the language dialog, the stored "loc" code or
 * the module instance's language is used. In every other case, the stored "loc" code or a language
 * derived from the saved key_locale preference is used. The last two branches pair that language
 * with a country from stored "country".
 */
package com.se.module.seelectricianrewards.main.ui

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale

open class SEElectricianRewardsBaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase ?: applicationContext
        val prefLocale: String? = SEPersistentData.getString(
            context, "LOCALE_SHARED_PREF",
            "key_locale", ""
        )

        var cCode = Helpers.getPersistentData("country")
        if (cCode == "") {
            // If there is no module instance, this leaves the country code empty.
            cCode = SEElectricianRewardsModule.getInstance()?.country ?: ""
        }
        Log.d("Rewards prefLocale:", prefLocale.toString())
        if (SEElectricianRewardsModule.locale.isNotEmpty()) {
            // Module locale is given as "language-country"
            val language: String = SEElectricianRewardsModule.locale.split("-").firstOrNull().toString()
            val countryCode: String = SEElectricianRewardsModule.locale.split("-").let { if (it.size > 1) it.last() else "" }

            val myLocale = Locale(language, countryCode)

            val config = context.resources.configuration

            Helpers.setLocale(myLocale, config, context)
            Log.d(
                "Localization",
                "language set on config through module init: "+SEElectricianRewardsModule.locale
            )
        }else if (!SEElectricianRewardsModule.isLangaugeDialogVisited && SEElectricianRewardsModule.firstLaunch) {
            // An empty stored code falls back to the module instance's language, which is null
            // without an instance and then becomes an empty language below.
            var lCode: String? = Helpers.getPersistentData("loc")
            if (lCode == "") {
                lCode = SEElectricianRewardsModule.getInstance()?.language
            }
            val config = context.resources.configuration
            val myLocale = Locale(lCode ?: "", cCode)
            Helpers.setLocale(myLocale, config, context)
            Log.d("Localization", "language activity not Recreated: "+lCode)

        } else {
            var lCode = Helpers.getPersistentData("loc")
            if (lCode == "") {
                lCode = Helpers.getLanguage(
                    SEPersistentData.getString(
                        context, "LOCALE_SHARED_PREF",
                        "key_locale", ""
                    )
                )
            }
            val config = context.resources.configuration
            val myLocale = Locale(lCode, cCode)
            Helpers.setLocale(myLocale, config, context)
            Log.d("Localization", "language activity Recreated: "+lCode)

        }
        // Runs only after one branch has handed the configuration to Helpers.setLocale; the
        // original newBase is attached, not the fallback context.
        super.attachBaseContext(newBase)
    }
}
