/*
 * Groups opportunity metrics; oppRegistered elements are untyped, so Gson fills them with generic
 * maps, strings or numbers.
 */
package com.se.module.seopportunities.model.dashboard

import com.google.gson.annotations.SerializedName

data class MyOppMetrics(

	@field:SerializedName("oppRegistered")
	val oppRegistered: List<Any?>? = null,

	@field:SerializedName("OppRevenue")
	val oppRevenue: List<OppRevenueItem?>? = null
)
