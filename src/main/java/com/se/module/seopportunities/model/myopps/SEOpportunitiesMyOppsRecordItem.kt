/*
 * Holds one opportunity record parsed from JSON by Gson, with each JSON key bound to a property
 * through its SerializedName annotation.
 */
package com.se.module.seopportunities.model.myopps

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor for Gson to use, and keys
 * missing from the JSON leave null (or false). The two account type keys differ only in case, so
 * each fills its own property. Any-typed fields take whatever shape Gson builds for that JSON
 * value. isExpanded is mutable and, being a constructor property, counts in equals and hashCode,
 * so toggling it changes equality.
 */
data class SEOpportunitiesMyOppsRecordItem(

	@SerializedName("account_accType__c")
	val accountAccTypeC: String? = null,

	@SerializedName("account_acctype__c")
	val accountAcctypeC: String? = null,

	@SerializedName("account_name")
	val accountName: String? = null,

	@SerializedName("accountid")
	val accountId: String? = null,

	@SerializedName("channelpartnerstage__c")
	val channelPartnerStage: String? = null,

	@SerializedName("closedate")
	val closedate: String? = null,

	@SerializedName("countryofdestination__r_name")
	val countryOfDestinationRName: String? = null,

	@SerializedName("currencyisocode")
	val currencyIsoCode: String? = null,

	@SerializedName("externalAppFeature")
	val externalAppFeature: Any? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("isxNumber")
	val isxNumber: Any? = null,

	@SerializedName("lastmodifieddate")
	val lastmodifieddate: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("opportunity_amount")
	val amount: String? = null,

	@SerializedName("opptytype__c")
	val opptytypeC: String? = null,

	@SerializedName("orfId")
	val orfId: Any? = null,

	@SerializedName("orfReference")
	val orfReference: Any? = null,

	@SerializedName("orfStatus")
	val orfStatus: Any? = null,

	@SerializedName("owner_name")
	val ownerName: String? = null,

	@SerializedName("partnerinvolvement__c")
	val partnerInvolvementC: String? = null,

	@SerializedName("pfAmount")
	val pfAmount: String? = null,

	@SerializedName("registeredBy")
	val registeredBy: Any? = null,

	@SerializedName("sereference__c")
	val seReference: String? = null,

	@SerializedName("tech_partner_program__r_name")
	val techPartnerProgramRName: String? = null,

	var isExpanded: Boolean = false
)
