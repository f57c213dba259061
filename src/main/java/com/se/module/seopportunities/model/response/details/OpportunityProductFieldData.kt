/*
 * Holds one opportunity product line as Gson reads it from JSON keys of the same names, and lets
 * it pass between Android components as a Parcelable.
 */
package com.se.module.seopportunities.model.response.details

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is a nullable String, numbers such as quantity, amount and lineAmount included,
 * so callers must parse them. With no defaults, Gson leaves any missing key as null.
 */
@Parcelize
data class OpportunityProductFieldData(
    @SerializedName("commercialReference")
    val commercialReference: String?,
    @SerializedName("productFamily")
    val productFamily: String?,
    @SerializedName("lineStatus")
    val lineStatus: String?,
    @SerializedName("productBU")
    val productBU: String?,
    @SerializedName("isxNumber")
    val isxNumber: String?,
    @SerializedName("opportunityId")
    val opportunityId: String?,
    @SerializedName("unitForQuantity")
    val unitForQuantity: String?,
    @SerializedName("productLine")
    val productLine: String?,
    @SerializedName("lastModifiedByName")
    val lastModifiedByName: String?,
    @SerializedName("createdByName")
    val createdByName: String?,
    @SerializedName("createdById")
    val createdById: String?,
    @SerializedName("lineAmount")
    val lineAmount: String?,
    @SerializedName("quantity")
    val quantity: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("partnerProductLine")
    val partnerProductLine: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: String?
): SEOpportunitiesBaseSubFieldData()
