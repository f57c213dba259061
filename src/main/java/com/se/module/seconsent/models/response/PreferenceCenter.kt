/*
 * Response model for a preference centre: its ID, purposes with languages, status and messages,
 * plus nullable display and language fields.
 */
package com.se.module.seconsent.models.response

import com.google.gson.annotations.SerializedName

/**
 * messages has no SerializedName, so Gson expects the lowercase key messages.
 */
data class PreferenceCenter (
        @SerializedName("PreferenceCentreId") val preferenceCentreId: String,
        @SerializedName("Purposes") val purposes: List<PurposesWithLanguages>,
        @SerializedName("Status") val status: Int,
        val messages: List<String>,
        @SerializedName("DisplayNotificationPurpose") val displayNotificationPurpose: Boolean?,
        @SerializedName("Language") val language: String?,
        @SerializedName("Languages") val languages: List<String>?
)
