/*
 * Groups an identifier, request information text and a list of purpose ids.
 */
package com.welvibex.consentmanagement.models.request

data class Consentreceipt(
    val identifier: String,
    val requestInformation: String,
    val purposes: List<PurposeId>)
