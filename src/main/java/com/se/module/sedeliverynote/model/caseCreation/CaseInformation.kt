/*
 * Gson model describing a case by category, contact id, customer request, origin, commercial
 * reference and subject.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var defaulting to null, so an instance can be built empty and filled
 * in later.
 */
data class CaseInformation(
    @SerializedName("category")
    var category: String? = null,

    @SerializedName("contactId")
    var contactId: String? = null,

    @SerializedName("customerRequest")
    var customerRequest: String? = null,

    @SerializedName("origin")
    var origin: String? = null,

    @SerializedName("commercialReference")
    var commercialReference: String? = null,

    @SerializedName("subject")
    var subject: String? = null
)
