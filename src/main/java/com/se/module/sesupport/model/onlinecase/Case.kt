/*
 * Flat record of one online case, holding its identifiers, contract and service contract, account
 * and contact, priority, origin, statuses and timestamps. Every field is a non-nullable String in
 * Kotlin terms, so dates stay unparsed text.
 */
package com.se.module.sesupport.model.onlinecase

data class Case (
    val subject : String,
    val serviceContractName : String,
    val serviceContractId : String,
    val product : String,
    val priority : String,
    val paHotCase : String,
    val paAccountName : String,
    val origin : String,
    val lastModifiedOn : String,
    val firstLogicalResponseTargetDate : String,
    val customerStatus : String,
    val createdDate : String,
    val contractName : String,
    val contractId : String,
    val contactName : String,
    val contactId : String,
    val communitySource : String,
    val caseNumber : String,
    val caseId : String,
    val accountSEAccountId : String,
    val accountName : String,
    val accountId : String
)
