/*
 * Revenue entry per yer and mon; amt stays a string, and the JSON key cnt fills count.
 */
package com.se.module.seopportunities.model.dashboard

import com.google.gson.annotations.SerializedName

data class OppRevenueItem(

	@field:SerializedName("yer")
	val yer: Int? = null,

	@field:SerializedName("amt")
	val amt: String? = null,

	@field:SerializedName("mon")
	val mon: Int? = null,

	@field:SerializedName("cnt")
	val count: Int? = null
)
