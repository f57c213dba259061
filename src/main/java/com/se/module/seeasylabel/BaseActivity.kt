/*
 * Base activity that, while being constructed, applies a locale read from OfferRepository to both
 * the process default and this activity's own configuration. updateConfig runs from the init
 * block, so it happens before onCreate. It first logs the stored locale, the system locale and the
 * module's stored preferences, then decides whether to override.
 */
package com.se.module.seeasylabel

import android.content.res.Configuration
import android.util.Log
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatActivity

import com.se.module.seeasylabel.models.offer.OfferRepository

import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    init {
        // Runs in the constructor because a ContextThemeWrapper accepts an override configuration
        // only before its resources are first used; any exception is caught and logged inside
        // updateConfig.
        updateConfig(this)

    }

    private fun updateConfig(wrapper: ContextThemeWrapper) {
        try {
            val sharedPrefsLocale = OfferRepository.locale
            val systemLocale = Locale.getDefault()
            Log.d(
                "EasyLabel_updateConfig",
                "SharedPrefsLocale=$sharedPrefsLocale / SystemLocale=$systemLocale"
            )
            Log.d(
                "EasyLabel_updateConfig", "Locale More Info" +
                        " country:= ${sharedPrefsLocale.country} " +
                        "language:= ${sharedPrefsLocale.language} " +
                        "displayCountry:= ${sharedPrefsLocale.displayCountry} " +
                        "displayLanguage:= ${sharedPrefsLocale.displayLanguage}"
            )
            Log.d(
                "EasyLabel_updateConfig",
                "SELANGUAGE: selanguage"
            )
            Log.d(
                "EasyLabel_updateConfig",
                "SESETTINGS_PREF_FILE_NAME: settings_preferences"
            )
            Log.d(
                "EasyLabel_updateConfig",
                "SEEasyLabelModule.easyLabelPreferences?.currentCountry: ${SEEasyLabelModule.easyLabelPreferences?.currentCountry ?: "Shared Preference is empty"}"
            )
            Log.d(
                "EasyLabel_updateConfig",
                "SEEasyLabelModule.easyLabelPreferences?.currentLanguage: ${SEEasyLabelModule.easyLabelPreferences?.currentLanguage ?: "Shared Preference is empty"}"
            )
            // Only whether each token is non-null reaches the log; a placeholder replaces the
            // value.
            Log.d(
                "EasyLabel_updateConfig",
                "SEEasyLabelModule.easyLabelPreferences?.accessToken: ${if (SEEasyLabelModule.easyLabelPreferences?.accessToken != null) "<hidden>" else "accessToken is null or empty"}"
            )
            Log.d(
                "EasyLabel_updateConfig",
                "SEEasyLabelModule.easyLabelPreferences?.refreshToken: ${if (SEEasyLabelModule.easyLabelPreferences?.refreshToken != null) "<hidden>" else "refreshToken is empty"}"
            )

            // Apply the stored locale unless it is empty
            if (sharedPrefsLocale != Locale("")) {
                // An empty Locale("") means nothing was stored, so the system locale stays. For a
                // stored fr_FR, the JVM-wide default becomes fr_FR, every later
                // Locale.getDefault() in the process returns it, and this activity resolves French
                // resources.
                Locale.setDefault(sharedPrefsLocale)
                val config = Configuration()
                config.setLocale(sharedPrefsLocale)
                wrapper.applyOverrideConfiguration(config)
            }
        } catch (ex: Exception) {
            Log.d("updateConfig", "" + ex)
        }
    }
}
