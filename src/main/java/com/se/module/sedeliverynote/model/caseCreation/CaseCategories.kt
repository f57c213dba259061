/*
 * Holds one case category record as Gson maps it from JSON, with each property bound by
 * @SerializedName to a JSON key of the same spelling. No logic acts on it here, and the data class
 * only adds equality, hashing, copy and toString across its properties.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves its property null. quantityMandatory and displayQuantity are typed
 * Boolean, while the other mandatory and display flags are strings and must be compared as text.
 * Renaming a property keeps its JSON key, which comes only from the annotation string.
 */
data class CaseCategories(

	@SerializedName("source")
	var source: String? = null,

	@SerializedName("salesOrderNumberMandatory")
	var salesOrderNumberMandatory: String? = null,

	@SerializedName("quantityMandatory")
	var quantityMandatory: Boolean? = null,

	@SerializedName("psCustomTreeId")
	var psCustomTreeId: String? = null,

	@SerializedName("productSelectionMandatory")
	var productSelectionMandatory: String? = null,

	@SerializedName("productSelectionLevel")
	var productSelectionLevel: String? = null,

	@SerializedName("level2label")
	var level2label: String? = null,

	@SerializedName("level1label")
	var level1label: String? = null,

	@SerializedName("index")
	var index: String? = null,

	@SerializedName("icon")
	var icon: String? = null,

	@SerializedName("faqsearch")
	var faqsearch: String? = null,

	@SerializedName("displaySalesOrderNumber")
	var displaySalesOrderNumber: String? = null,

	@SerializedName("displayQuantity")
	var displayQuantity: Boolean? = null,

	@SerializedName("displayContractSelection")
	var displayContractSelection: String? = null,

	@SerializedName("defaultPOCId")
	var defaultPOCId: String? = null,

	@SerializedName("defaultKeyword")
	var defaultKeyword: String? = null,

	@SerializedName("customTreeMandatoryLevel")
	var customTreeMandatoryLevel: String? = null,

	@SerializedName("customTreeId")
	var customTreeId: String? = null,

	@SerializedName("customerCategoryLabel")
	var customerCategoryLabel: String? = null,

	@SerializedName("customerCategoryId")
	var customerCategoryId: String? = null,

	@SerializedName("contractSelectionMandatory")
	var contractSelectionMandatory: String? = null,

	@SerializedName("caseReason")
	var caseReason: String? = null,

	@SerializedName("caseQualification")
	var caseQualification: String? = null,

	@SerializedName("caseCategory")
	var caseCategory: String? = null
)
