/*
 * Purposes for one data subject in one language, plus status and messages.
 */
package com.welvibex.consentmanagement.models.response

data class PreferenceCenterPurposesByIdentifier(
    val DataSubjectId: String,
    val Language: String,
    val Purposes: List<PurposesByIdentifier>,
    val Status: Int,
    val messages: List<String>
)
