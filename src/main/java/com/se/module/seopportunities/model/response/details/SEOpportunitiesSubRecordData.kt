/*
 * Holds one related record, keeping fieldData as raw JSON for later typed parsing.
 */
package com.se.module.seopportunities.model.response.details

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class SEOpportunitiesSubRecordData (
	@SerializedName("fieldData") val fieldData: JsonElement? = null
)
