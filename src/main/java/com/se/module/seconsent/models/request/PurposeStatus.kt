package com.se.module.seconsent.models.request

/**
 * TransactionType is mutable and nullable, so it can be set after construction.
 */
data class PurposeStatus (
    val Id: String,
    var TransactionType: TransactionType?
)
