/*
 * Pairs one record's field values with its related data, both read by Gson.
 */
package com.se.module.seopportunities.model.response.config

import com.google.gson.annotations.SerializedName

/**
 * fieldData defaults to an all-empty instance when its key is absent.
 */
data class SEOpportunitiesConfigInfoRecordData(
    @SerializedName("fieldData")
    val fieldData: SEOpportunitiesConfigInfoFieldData? = SEOpportunitiesConfigInfoFieldData(),
    @SerializedName("relatedData")
    val relatedData: List<Any>? = listOf()
)
