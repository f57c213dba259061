/*
 * Reads the module's country, language and CIAM token settings from persistent storage once, when
 * the object is built, so later changes to storage are only seen by a new instance.
 */
package com.se.module.seeasylabel.models.offer

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData

/**
 * Class pour récupérer les préférences du module (pays, langue, jetons CIAM).
 *
 */
class EasyLabelPreferences(context: Context) {

    val currentCountry: String? = SEPersistentData.getString(
        context,
        "settings_preferences",
        "secountry",
        BaseOffer.FRANCE_ISO
    )

    /**
     * When storage gives null, the FRANCE_ISO string is used as the language; a stored fr_BE is
     * reduced to fr by matchBestLanguage.
     */
    val currentLanguage: String = LanguageEnum.matchBestLanguage(
        SEPersistentData.getString(
            context,
            "settings_preferences",
            "selanguage",
            BaseOffer.FRANCE_ISO
        ) ?: BaseOffer.FRANCE_ISO
    )

    val accessToken = SEPersistentData.getString(
        context,
        "ciam_userprofile_preferences",
        "accessToken",
        ""
    )

    val refreshToken = SEPersistentData.getString(
        context,
        "ciam_userprofile_preferences",
        "refreshToken",
        ""
    )
}
