package com.se.module.seconsent.models.response

/**
 * ExternalReference and LifeSpan are the only nullable fields in a purpose.
 */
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
