/*
 * Carries a case's number and ID, which Gson maps from same-named JSON keys; either stays null
 * when its key is absent.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

data class CustomerCases(
    @SerializedName("caseNumber")
    var caseNumber: String? = null,
    @SerializedName("caseId")
    var caseId: String? = null
)
