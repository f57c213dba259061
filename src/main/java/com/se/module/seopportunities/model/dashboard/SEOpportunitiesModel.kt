/*
 * Gson fills this data class from one JSON opportunity record, matching each property to the key
 * given in its @SerializedName, not to its Kotlin name. Dates, amount and currency stay raw
 * strings; nothing here parses or checks them.
 */
package com.se.module.seopportunities.model.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys missing from the JSON leave null instead of failing.
 * The Any? fields take whatever JSON shape arrives (text, number, object or array), so readers
 * must check the runtime type before using them.
 */
data class SEOpportunitiesModel(
    @SerializedName("activitydate")
    val activityDate: String? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("COMMERCIALREFERENCE")
    val commercialReference: Any? = null,

    @SerializedName("ContactName")
    val contactName: Any? = null,

    @SerializedName("createddate")
    val createdDate: String? = null,

    @SerializedName("CustomerAccountPhone")
    val customerAccountPhone: Any? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("EmailPhone")
    val emailPhone: Any? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("lastmodifieddate")
    val lastModifiedDate: String? = null,

    @SerializedName("OpportunityDescription")
    val opportunityDescription: Any? = null,

    @SerializedName("OpportunityName")
    val name: String? = null,

    @SerializedName("opptyType")
    val type: String? = null,

    @SerializedName("ownerid")
    val ownerId: String? = null,

    @SerializedName("PRODUCTLINE")
    val productLine: String? = null,

    @SerializedName("PrimaryCustomerAccount")
    val primaryCustomerAccount: Any? = null,

    @SerializedName("recordtype_developername")
    val recordTypeDeveloperName: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("subject")
    val subject: String? = null,

    @SerializedName("tech_opportunityid__c")
    val techOpportunityIdC: String? = null,

    @SerializedName("oppCurrency")
    val oppCurrency: String? = null
)
