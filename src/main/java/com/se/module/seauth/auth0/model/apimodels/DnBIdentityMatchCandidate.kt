/*
 * One Gson-mapped match candidate: a displaySequence integer, organization and match-quality
 * details, each nullable and bound to same-named JSON keys.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

data class DnBIdentityMatchCandidate(
    @SerializedName("displaySequence")
    val displaySequence: Int?,

    @SerializedName("organization")
    val organization: DnBIdentityOrganization?,

    @SerializedName("matchQualityInformation")
    val matchQualityInformation: DnBIdentityMatchQualityInformation?
)
