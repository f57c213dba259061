/*
 * Gson-mapped response for the my-opps list, with a success flag, one entity payload, a next-page
 * URL, a file id, per-field filter counts and raw error entries.
 */
package com.se.module.seopportunities.model.myopps

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor.
 */
data class SEOpportunitiesMyOppsData(
    @SerializedName("isSuccess")
    var isSuccess: Boolean? = false,

    @SerializedName("entityData")
    var entityData: SEOpportunitiesMyOppsItemData? = SEOpportunitiesMyOppsItemData(),

    @SerializedName("nextRecordUrl")
    var nextRecordUrl: String? = null,

    @SerializedName("fileId")
    val fileId: String? = null,

    @SerializedName("filterMetrics")
    val filterMetrics: List<SEOpportunitiesMyOppsDataFilterMatrix>? = null,

    @SerializedName("errorMessages")
    val errorMessages: List<Any>? = null
)
