package com.se.module.seconsent.models.response

/**
 * Only ExternalReference may be null; the other fields are declared non-null.
 */
data class PurposesByIdentifier(
    val Id: String,
    val Label: String,
    val Description: String,
    val Status: String,
    val TransactionStatus: String,
    val ExternalReference: String?
)
