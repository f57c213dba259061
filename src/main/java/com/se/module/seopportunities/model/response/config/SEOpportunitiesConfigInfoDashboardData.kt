/*
 * Gson model for one dashboard entry of the config info reply, naming an entity and holding its
 * pagination state and record rows.
 */
package com.se.module.seopportunities.model.response.config

import com.google.gson.annotations.SerializedName
import com.se.module.seopportunities.model.SEOpportunitiesPaginationModel

data class SEOpportunitiesConfigInfoDashboardData(

    @SerializedName("EntityName")
    val entityName: String? = null,
    @SerializedName("pagination")
    val pagination: SEOpportunitiesPaginationModel? = SEOpportunitiesPaginationModel(),
    @SerializedName("recordData")
    val recordData: List<SEOpportunitiesConfigInfoRecordData>? = emptyList()
)
