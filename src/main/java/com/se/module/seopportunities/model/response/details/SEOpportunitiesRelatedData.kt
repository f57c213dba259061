/*
 * Converts one related-entity block of an opportunity details response into typed field-data
 * objects. The entity name picks the target class, and Gson parses each record's raw fieldData
 * JSON into that class. All results share the SEOpportunitiesBaseSubFieldData supertype.
 */
package com.se.module.seopportunities.model.response.details

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class SEOpportunitiesRelatedData(
	@SerializedName("EntityName") val entityName: String? = "",
	@SerializedName("recordData") val recordData: List<SEOpportunitiesSubRecordData>? = listOf()
) {
	fun getParsedData() : List<SEOpportunitiesBaseSubFieldData>? {
		 val gson = GsonBuilder().setPrettyPrinting().create()
		 // Names are matched exactly and are case-sensitive; a null entityName falls through to
		 // the placeholder.
		 when (this.entityName){
			 "ContactRole" ->{
				 // For a known entity, null recordData returns null instead of the placeholder
				 // list.
				 return recordData?.map{
					 gson.fromJson(it.fieldData, ContactRoleFieldData::class.java)
				 }
			 }
			 "InstalledProducts" ->{
				 return recordData?.map{
					 gson.fromJson(it.fieldData, AssociatedInstalledProductsFieldData::class.java)
				 }
			 }
			 "OpportunityProduct" ->{
				 return recordData?.map{
					 gson.fromJson(it.fieldData, OpportunityProductFieldData::class.java)
				 }
			 }
			 "ContentDocument" ->{
				 return recordData?.map{
					 gson.fromJson(it.fieldData, AttachmentsFieldData::class.java)
				 }
			 }
			 "VCP" ->{
				 return recordData?.map{
					 gson.fromJson(it.fieldData, VCPFieldData::class.java)
				 }
			 }
		 }
		 // Unknown entity: a single empty placeholder item
		 return arrayListOf(SEOpportunitiesBaseSubFieldData())
	}
}
