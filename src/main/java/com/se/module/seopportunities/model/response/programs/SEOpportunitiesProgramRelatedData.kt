/*
 * Groups sub-records under the entity name read from the capitalised "EntityName" key.
 */
package com.se.module.seopportunities.model.response.programs

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesProgramRelatedData(
    @SerializedName("EntityName") val entityName: String? = "",
    @SerializedName("recordData") val recordData: List<SEOpportunitiesProgramSubRecordData>? = emptyList()
)
