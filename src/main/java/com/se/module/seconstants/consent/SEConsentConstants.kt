/*
 * Holds consent storage names: a preference file, a stored-consent key, a change topic, and two
 * OneTrust analytics purpose ids.
 */
package com.se.module.seconstants.consent

const val STORED_CONSENT = "stored_consent"

const val SECONSENT_PREF_FILE_NAME = "seconsent_preferences"

const val SECONSENT_STOREDCONSENTS_CHANGED = "seconsent.storedconsents.changed"

/**
 * OneTrust consent purpose ids used for analytics
 */
val ANALYTICS_PURPOSES: Set<String> =
    setOf("aeb4e7d9-3c7e-4fab-afa9-5047438f61d3", "b36fd6b7-4dc3-4e47-9da3-6f9aad4a8d4a")
