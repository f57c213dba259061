/*
 * Wraps a list of purpose ids in a capitalised Purposes field.
 */
package com.welvibex.consentmanagement.models.request

data class PreferenceForSubjectRequest(
    val Purposes: List<PurposeId>
)
