/*
 * Wraps one opportunity read by Gson from the JSON key fieldData; mutable, defaulting to an empty
 * model.
 */
package com.se.module.seopportunities.model.dashboard

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesRecordData(
    @SerializedName("fieldData")
    var seOpportunitiesData: SEOpportunitiesModel? = SEOpportunitiesModel(),
)
