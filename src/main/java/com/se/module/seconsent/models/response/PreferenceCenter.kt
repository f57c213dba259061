package com.se.module.seconsent.models.response

/**
 * Only DisplayNotificationPurpose, Language and Languages may be null; other fields are required.
 */
data class PreferenceCenter (
        val PreferenceCentreId: String,
        val Purposes: List<PurposesWithLanguages>,
        val Status: Int,
        val messages: List<String>,
        val DisplayNotificationPurpose: Boolean?,
        val Language: String?,
        val Languages: List<String>?
)
