/*
 * Gson model for a case creation request carrying subject, customer request, commercial reference,
 * category id and sales order number; every field is nullable and mutable.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

/**
 * Only priority has a non-null default, "Normal"; callers can still overwrite or clear it.
 */
data class CaseCreationRequest(
    @SerializedName("priority")
    var priority: String? = "Normal",

    @SerializedName("customerRequest")
    var customerRequest: String? = null,

    @SerializedName("commercialReference")
    var commercialReference: String? = null,

    @SerializedName("customerCategoryId")
    var customerCategoryId: String? = null,

    @SerializedName("salesOrderNumber")
    var salesOrderNumber: String? = null,

    @SerializedName("subject")
    var subject: String? = null
)
