/*
 * Holds a purpose parsed by Gson from capitalized JSON keys, along with its per-language entries
 * and an optional lifespan.
 */
package com.se.module.seconsent.models.response

import com.google.gson.annotations.SerializedName

/**
 * externalReference and lifeSpan are the only nullable properties, so lifeSpan is a boxed Int that
 * can stay null.
 */
data class PurposesWithLanguages(
    @SerializedName("Id") val id: String,
    @SerializedName("Label") val label: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Status") val status: String,
    @SerializedName("PurposeType") val purposeType: String,
    @SerializedName("ExternalReference") val externalReference: String?,
    @SerializedName("DefaultConsentStatus") val defaultConsentStatus: String,
    @SerializedName("Languages") val languages: List<PurposeLanguage>,
    @SerializedName("LifeSpan") val lifeSpan: Int?
)
