/*
 * Gson maps one pincode record's snake_case JSON keys onto these camelCase properties through
 * SerializedName on each backing field.
 */
package com.se.module.sesearch.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class also gets a no-argument constructor. Keys absent
 * from the JSON stay null. The COD flag and charges arrive as strings, while status is a Boolean.
 */
data class PincodeItem(

	@field:SerializedName("pincode")
	val pincode: String? = null,

	@field:SerializedName("country")
	val country: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("estimated_tat")
	val estimatedTat: String? = null,

	@field:SerializedName("shipping_partner")
	val shippingPartner: String? = null,

	@field:SerializedName("pincode_group")
	val pincodeGroup: String? = null,

	@field:SerializedName("pincode_id")
	val pincodeId: Int? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("cod_enabled")
	val codEnabled: String? = null,

	@field:SerializedName("cod_charges")
	val codCharges: String? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("region")
	val region: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
