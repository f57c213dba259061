/*
 * Gson fills this holder from JSON, pairing a "recordData" list of records with its "pagination"
 * object and an "EntityName" string; pagination starts as an empty model.
 */
package com.se.module.seopportunities.model.myopps

import com.google.gson.annotations.SerializedName
import com.se.module.seopportunities.model.SEOpportunitiesPaginationModel

data class SEOpportunitiesMyOppsItemData(

    @SerializedName("recordData")
    var recordData: ArrayList<SEOpportunitiesMyOppsRecordData>? = null,

    @SerializedName("pagination")
    var pagination: SEOpportunitiesPaginationModel? = SEOpportunitiesPaginationModel(),

    @SerializedName("EntityName")
    var entityName: String? = null,
)
