/*
 * Holds one purpose record parsed by Gson, with each capitalized JSON key mapped onto a Kotlin
 * property.
 */
package com.se.module.seconsent.models.response

import com.google.gson.annotations.SerializedName

/**
 * Only externalReference is declared nullable.
 */
data class PurposesByIdentifier(
    @SerializedName("Id") val id: String,
    @SerializedName("Label") val label: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Status") val status: String,
    @SerializedName("TransactionStatus") val transactionStatus: String,
    @SerializedName("ExternalReference") val externalReference: String?
)
