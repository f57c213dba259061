/*
 * Turns the stored preferences into typed values on each read, since every getter reads
 * SEEasyLabelModule.easyLabelPreferences again. When that object is null, the country falls back
 * to FR and the language to en.
 */
package com.se.module.seeasylabel.models.offer

import com.se.module.seeasylabel.SEEasyLabelModule
import java.util.Locale

object OfferRepository {


    val currentCountry: BaseOffer.BaseCountry
        get() {
            val country = SEEasyLabelModule.easyLabelPreferences?.currentCountry ?: BaseOffer.FRANCE_ISO
            return BaseOffer.BaseCountry.fromIsoCountryCode(country)
        }

    val currentLanguage: LanguageEnum
        get() {
            val language = SEEasyLabelModule.easyLabelPreferences?.currentLanguage ?: BaseOffer.ENGLISH
            return LanguageEnum.fromWsKey(language)
        }

    val locale: Locale
        get() {
            val localLanguage = SEEasyLabelModule.easyLabelPreferences?.currentLanguage

            // cas spécifique du Mexique
            if (SEEasyLabelModule.easyLabelPreferences?.currentCountry == "MX") {
                // For MX, a language such as "es-MX" or "es_MX" splits on dash, space or
                // underscore into ["es", "MX"]; a first part of es gives the Mexican Spanish
                // locale.
                val languageParts = localLanguage?.split("[- _]".toRegex())
                if (languageParts != null && (languageParts.size == 1 || languageParts.size == 2)) {
                    val language = languageParts[0]
                    if (language == BaseOffer.SPANISH) {
                        return Locale(BaseOffer.SPANISH, "MX")
                    }
                }
            }

            val defaultRegion = SEEasyLabelModule.easyLabelPreferences?.currentLanguage
            // Otherwise the whole stored string, separators included, is passed as the language; a
            // null preferences object gives DEFAULT's wsKey.
            return Locale(defaultRegion ?: LanguageEnum.DEFAULT.wsKey)
        }

}
