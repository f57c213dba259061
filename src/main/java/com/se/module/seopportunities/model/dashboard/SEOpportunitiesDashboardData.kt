/*
 * Top-level dashboard response that Gson builds from JSON, bundling per-entity records,
 * opportunity metrics, cockpit data points and status flags.
 */
package com.se.module.seopportunities.model.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Any key absent from the JSON leaves its field at the null default.
 */
data class SEOpportunitiesDashboardData(

	@field:SerializedName("dashboardData")
	val dashboardData: List<SEOpportunitiesDashboardItemData?>? = null,

	@field:SerializedName("IsPrimaryContact")
	val isPrimaryContact: Boolean? = null,

	@field:SerializedName("isSuccess")
	val isSuccess: Boolean? = null,

	@field:SerializedName("requestType")
	val requestType: String? = null,

	@field:SerializedName("myOppMetrics")
	val myOppMetrics: MyOppMetrics? = null,

	@field:SerializedName("cockPitData")
	val cockPitData: List<CockPitDataItem?>? = null
)
