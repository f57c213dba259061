/*
 * Describes a purpose with its translations per language; only ExternalReference and LifeSpan may
 * be null.
 */
package com.welvibex.consentmanagement.models.response

data class PurposesWithLanguages(
    val Id: String,
    val Label: String,
    val Description: String,
    val Status: String,
    val PurposeType: String,
    val ExternalReference: String?,
    val DefaultConsentStatus: String,
    val Languages: List<PurposeLanguage>,
    val LifeSpan: Int?
)
