/*
 * Holds one named cockpit data point from the JSON, with its value and currency code kept as
 * strings.
 */
package com.se.module.seopportunities.model.dashboard

import com.google.gson.annotations.SerializedName

data class CockPitDataItem(

	@field:SerializedName("CurrencyCode")
	val currencyCode: String? = null,

	@field:SerializedName("dataPointName")
	val dataPointName: String? = null,

	@field:SerializedName("dataPointValue")
	val dataPointValue: String? = null
)
