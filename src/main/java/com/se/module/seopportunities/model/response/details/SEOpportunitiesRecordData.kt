/*
 * One record: its field data plus related entries.
 */
package com.se.module.seopportunities.model.response.details

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only for absent keys, not JSON null.
 */
data class SEOpportunitiesRecordData(
    @SerializedName("fieldData")
    val fieldData: SEOpportunitiesFieldData? = SEOpportunitiesFieldData(),
    @SerializedName("relatedData")
    val relatedData: List<SEOpportunitiesRelatedData>? = listOf()
)
