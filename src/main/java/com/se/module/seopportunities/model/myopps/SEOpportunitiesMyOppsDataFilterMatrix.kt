/*
 * Gson-mapped filter counts that pair each field name with labelled rows and their counts.
 */
package com.se.module.seopportunities.model.myopps

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesMyOppsDataFilterMatrix(
    @SerializedName("fieldName")
    val fieldName: String? = null,
    @SerializedName("rowMetrics")
    val rowMetrics: List<RowMetric>? = null
) {
    /**
     * Holds one label and its row count, and either may be null.
     */
    data class RowMetric(
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("rowCount")
        val rowCount: Int? = null
    )
}
