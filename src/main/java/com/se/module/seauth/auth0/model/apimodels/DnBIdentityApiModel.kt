/*
 * Gson-mapped match response holding a matched-candidate count, a criteria string and a candidate
 * list, each nullable.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityApiModel(
    @SerializedName("candidatesMatchedQuantity")
    val candidatesMatchedQuantity: Int?,

    @SerializedName("matchDataCriteria")
    val matchDataCriteria: String?,

    @SerializedName("matchCandidates")
    val matchCandidates: List<DnBIdentityMatchCandidate>?
)
