/*
 * Wraps a single case status, which Gson writes under the key caseStatus.
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

data class ReopenCasePayload(
        @SerializedName("caseStatus")
        val caseStatus: String
)
