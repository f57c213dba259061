/*
 * Pairs one program record's fields with its related entity groups, both mapped from JSON by Gson.
 */
package com.se.module.seopportunities.model.response.programs

import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable.
 */
data class SEOpportunitiesProgramRecordData(
    @SerializedName("fieldData")
    val fieldData: SEOpportunitiesProgramFieldData? = SEOpportunitiesProgramFieldData(),
    @SerializedName("relatedData")
    val relatedData: List<SEOpportunitiesProgramRelatedData>? = emptyList(),
)
