/*
 * Plain data holder; only accountId and isMFAEnabled can be reassigned after construction.
 */
package com.welvibex.torvaTro.base.model

data class CustomAttributes(
    val zipCode: String,
    val companyName: String,
    val contactID: String?,
    val languageCode: String,
    var accountId: String?,
    var isMFAEnabled: Boolean? = null
)
