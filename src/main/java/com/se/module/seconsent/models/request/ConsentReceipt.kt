/*
 * Gson model for a consent receipt whose JSON keys differ from its property names.
 */
package com.se.module.seconsent.models.request

import com.google.gson.annotations.SerializedName

import com.se.module.seconsent.services.onetrust.DataElements

/**
 * The user ID goes out as identifier, the token as requestInformation and data elements as
 * dsDataElements.
 */
data class ConsentReceipt(
    @SerializedName("identifier") val userId: String,
    @SerializedName("requestInformation") val token: String,
    @SerializedName("purposes") val purposeStatuses: List<PurposeStatus>,
    @SerializedName("dsDataElements") val dataElements: Map<DataElements, String>
)
