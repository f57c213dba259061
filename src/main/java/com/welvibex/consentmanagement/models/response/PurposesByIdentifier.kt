/*
 * Describes a purpose looked up by identifier, with its status, an optional external reference and
 * its topic translations.
 */
package com.welvibex.consentmanagement.models.response

data class PurposesByIdentifier(
    val Id: String,
    val Label: String,
    val Description: String,
    val Status: String,
    val TransactionStatus: String,
    val ExternalReference: String?,
    val Topics:List<TopicLanguage>
)
