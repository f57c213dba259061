/*
 * Gson wrapper for a pincode lookup reply: a search type plus PincodeItem records.
 */
package com.se.module.sesearch.data.responses

import com.google.gson.annotations.SerializedName

data class PincodesResponse(

	@field:SerializedName("search_type")
	val searchType: String? = null,

	@field:SerializedName("items")
	val items: List<PincodeItem>? = null
)
