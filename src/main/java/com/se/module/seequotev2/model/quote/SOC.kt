/*
 * Carries ten string fields for Gson, each under an explicit JSON key whose spelling or case
 * differs from the property name, such as Phoneno for phoneNo.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

/**
 * Every field is required in Kotlin, with no default values.
 */
data class SOC(
	@SerializedName("address")
	val address: String,
	@SerializedName("City")
	val city: String,
	@SerializedName("CompanyName")
	val companyName: String,
	@SerializedName("Country")
	val country: String,
	@SerializedName("Date")
	val date: String,
	@SerializedName("Phoneno")
	val phoneNo: String,
	@SerializedName("Place")
	val place: String,
	@SerializedName("ProjectorPanelref")
	val projectorPanelRef: String,
	@SerializedName("Responsiblesignatoryname")
	val responsibleSignatoryName: String,
	@SerializedName("Zip")
	val zip: String
)
