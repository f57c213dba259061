/*
 * Holds a user's postal address and formats it as a single comma-separated line.
 */
package com.se.module.seauth.auth0.model

import android.content.Context
import com.se.module.seauth.auth0.helpers.TranslationHelper
import java.io.Serializable

// Serializable user address model
data class SEUserAddress(
    var street: String? ="",
    var additionalInfo: String? =  "",
    var city : String? =  "",
    var countryCode : String? = "",
    var languageCode : String? = "",
    var postalCode : String? = "",
    var provinceCode : String? = ""
) : Serializable {

    /**
     * The country is not shown, but its code is still needed to translate the province code.
     */
    fun displayString(context: Context): String {
        val countryCode = countryCode
        val provinceCode = provinceCode

        val province =
            if (!countryCode.isNullOrEmpty() && !provinceCode.isNullOrEmpty()) {
                TranslationHelper.getProvinceTranslation(context, countryCode, provinceCode)
            } else {
                null
            }

        // Null or empty parts are skipped, so missing fields leave no empty slots between commas.
        return listOf(street, additionalInfo, city, province, postalCode)
            .filter { !it.isNullOrEmpty() }
            .joinToString(", ")
    }
}
