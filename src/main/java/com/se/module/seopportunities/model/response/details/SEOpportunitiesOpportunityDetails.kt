/*
 * Wraps an opportunity details response: entity name, paging and records.
 */
package com.se.module.seopportunities.model.response.details

import com.google.gson.annotations.SerializedName
import com.se.module.seopportunities.model.SEOpportunitiesPaginationModel

/**
 * Defaults give a no-arg constructor, so absent keys keep them, but JSON null still yields null.
 */
data class SEOpportunitiesOpportunityDetails(
    @SerializedName("EntityName")
    val entityName: String? = "",
    @SerializedName("pagination")
    val pagination: SEOpportunitiesPaginationModel? = SEOpportunitiesPaginationModel(),
    @SerializedName("recordData")
    val recordData: List<SEOpportunitiesRecordData>? = listOf()
)
