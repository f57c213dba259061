/*
 * Response model listing a data subject's purposes in one language, with status and messages.
 */
package com.se.module.seconsent.models.response

import com.google.gson.annotations.SerializedName

/**
 * language is non-null here, while PreferenceCenter declares it nullable.
 */
data class PreferenceCenterPurposesByIdentifier(
        @SerializedName("DataSubjectId") val dataSubjectId: String,
        @SerializedName("Language") val language: String,
        @SerializedName("Purposes") val purposes: List<PurposesByIdentifier>,
        @SerializedName("Status") val status: Int,
        val messages: List<String>
)
