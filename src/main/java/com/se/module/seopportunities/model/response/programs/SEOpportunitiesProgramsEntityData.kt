/*
 * Models a programs response, holding the entity name, its pagination details and the list of
 * records.
 */
package com.se.module.seopportunities.model.response.programs

import com.google.gson.annotations.SerializedName
import com.se.module.seopportunities.model.SEOpportunitiesPaginationModel

/**
 * A missing key falls back to an empty name, a default pagination object or an empty list.
 */
data class SEOpportunitiesProgramsEntityData(
    @SerializedName("EntityName") val entityName: String? = "",
    @SerializedName("pagination") val pagination: SEOpportunitiesPaginationModel? = SEOpportunitiesPaginationModel(),
    @SerializedName("recordData") val recordData: List<SEOpportunitiesProgramRecordData>? = emptyList()
)
