/*
 * Wraps one record's "fieldData" JSON object, which Gson reads into a
 * SEOpportunitiesMyOppsRecordItem that defaults to a new empty instance.
 */
package com.se.module.seopportunities.model.myopps

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesMyOppsRecordData(

    @SerializedName("fieldData")
    var seOpportunitiesData: SEOpportunitiesMyOppsRecordItem? = SEOpportunitiesMyOppsRecordItem(),
)
