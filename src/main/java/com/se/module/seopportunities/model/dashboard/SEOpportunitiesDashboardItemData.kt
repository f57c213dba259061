/*
 * One dashboard entry: entity name, file id and a list of SEOpportunitiesRecordData records whose
 * elements may be null.
 */
package com.se.module.seopportunities.model.dashboard

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesDashboardItemData(

	@field:SerializedName("EntityName")
	val entityName: String? = null,

	@field:SerializedName("fileId")
	val fileId: String? = null,

	@field:SerializedName("recordData")
	val recordData: List<SEOpportunitiesRecordData?>? = null
)
