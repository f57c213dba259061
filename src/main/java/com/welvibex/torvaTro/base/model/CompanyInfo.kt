/*
 * Company id, name and country code, plus a tax number defaulting to null.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep

@Keep
data class CompanyInfo (
    val companyId: String?,
    val companyName: String?, val companyCountryCode: String?, val taxIdentificationNumber: String? = null
)
