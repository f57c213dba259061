/*
 * Gson model pairing a case number with a case id; both default to null.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

data class CaseId(
    @SerializedName("caseNumber")
    var caseNumber: String? = null,

    @SerializedName("caseId")
    var caseId: String? = null
)
