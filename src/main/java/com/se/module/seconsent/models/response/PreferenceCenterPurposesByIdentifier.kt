package com.se.module.seconsent.models.response

/**
 * Unlike PreferenceCenter, Language here is never null.
 */
data class PreferenceCenterPurposesByIdentifier(
        val DataSubjectId: String,
        val Language: String,
        val Purposes: List<PurposesByIdentifier>,
        val Status: Int,
        val messages: List<String>
)
