/*
 * Holds a company's profile and address, checks them for completeness, and formats them as one
 * readable line. validate combines plain non-empty checks with three country-dependent rules,
 * which look up the province list, zip pattern and tax ID rule for countryCode. A country with no
 * entry in one of those tables skips that rule. displayString turns the province and country codes
 * into translated names before joining.
 */
package com.se.module.seauth.auth0.model

import android.content.Context
import com.se.module.seauth.auth0.helpers.TranslationHelper
import com.se.module.seauth.auth0.profile.PROVINCE_MAP
import com.se.module.seauth.auth0.ui.TAX_ID_REGEX_MAP
import com.se.module.seauth.auth0.ui.ZIP_CODE_REGEX_MAP
import java.io.Serializable

data class SECompany(
    var name: String? = "",
    var businessType: String? = "",
    var areaOfFocus: String? = "",
    var marketSegment: String? = "",
    var marketSubSegment: String? = "",
    var street: String? = "",
    var city: String? = "",
    var countryCode: String? = "",
    var zipCode: String? = "",
    var stateOrProvinceCode: String? = "",
    var taxId: String? = ""
) : Serializable {

    /**
     * Eight text fields must be non-empty; zipCode, taxId and stateOrProvinceCode are checked only
     * by the country rules, so they may be empty when the country defines no rule for them.
     */
    fun validate(): Boolean {
        return !name.isNullOrEmpty()
                && !countryCode.isNullOrEmpty()
                && !street.isNullOrEmpty()
                && !city.isNullOrEmpty()
                && !businessType.isNullOrEmpty()
                && !areaOfFocus.isNullOrEmpty()
                && !marketSegment.isNullOrEmpty()
                && !marketSubSegment.isNullOrEmpty()
                && validateStateAndProvince()
                && validateZipCodeRegex()
                && validateTaxIdRegex()
    }

    /**
     * Passes when there is no country or the country has no province list; otherwise the province
     * code must be set and appear in that country's list.
     */
    fun validateStateAndProvince() : Boolean{
        // A local copy lets the compiler smart-cast the mutable property after the null check.
        val countryCode = countryCode
        if (countryCode.isNullOrEmpty()) return true

        val provinces = PROVINCE_MAP[countryCode]
        if(provinces.isNullOrEmpty()) return true

        return !stateOrProvinceCode.isNullOrEmpty()
                && PROVINCE_MAP[countryCode]?.contains(stateOrProvinceCode) == true

    }

    /**
     * Passes if the country's pattern matches any part of the zip code; a null zip code is tested
     * as an empty string.
     */
    fun validateZipCodeRegex(): Boolean {
        val countryCode = countryCode ?: return true
        val regex = ZIP_CODE_REGEX_MAP[countryCode] ?: return true
        return regex.toRegex().containsMatchIn(zipCode ?: "")
    }

    /**
     * The country's tax ID rule does the checking, and a null tax ID is passed as an empty string.
     */
    fun validateTaxIdRegex(): Boolean {
        val countryCode = countryCode ?: return true
        val taxIdRegex = TAX_ID_REGEX_MAP[countryCode] ?: return true
        return taxIdRegex.validate(taxId ?: "")
    }

    /**
     * Zip code and tax ID are left out of the display line.
     */
    fun displayString(context: Context): String {
        val countryCode = countryCode
        val provinceCode = stateOrProvinceCode

        // The province is translated only when both country and province codes are present.
        val province =
            if (!countryCode.isNullOrEmpty() && !provinceCode.isNullOrEmpty()) {
                TranslationHelper.getProvinceTranslation(context, countryCode, provinceCode)
            } else {
                null
            }
        val country =
            if (!countryCode.isNullOrEmpty()) {
                TranslationHelper.getCountryTranslation(context, countryCode)
            } else {
                null
            }

        // Null or empty parts are dropped, so a company with only a name and city gives "name,
        // city" with no stray commas.
        return listOf(name, street, city, province, country)
            .filter { !it.isNullOrEmpty() }
            .joinToString(", ")
    }
}
