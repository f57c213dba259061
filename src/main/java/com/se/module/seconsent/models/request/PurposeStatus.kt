/*
 * Pairs a purpose ID with a nullable, reassignable transaction type for JSON.
 */
package com.se.module.seconsent.models.request

import com.google.gson.annotations.SerializedName

data class PurposeStatus (
    @SerializedName("Id") val purposeId: String,
    @SerializedName("TransactionType") var transactionType: TransactionType?
)
