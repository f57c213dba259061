/*
 * Exposes a country as FieldData: title is the name or empty, and val is the code, or the title
 * once the code is null.
 */
package com.welvibex.torvaTro.base.model

class CompanyCountry(countryName: String, countryCode: String = "") : FieldData<String> {

    var countryName: String? = countryName

    var countryCode: String? = countryCode

    override fun toString(): String = title

    override val title: String get() = countryName ?: ""

    override val `val`: String get() = countryCode ?: title

}
