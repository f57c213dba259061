/*
 * Holds one delivery note as Gson reads it from JSON, binding each nullable property to the key
 * named in its @SerializedName. Nested objects map to BillTo, ShipTo and WarehouseTo, and packed
 * items map to HandlingUnitItems. Weight and volume are Doubles paired with separate unit strings,
 * while numberOfPackages stays a String.
 */
package com.se.module.sedeliverynote.data.remote.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson uses. A
 * missing list key therefore keeps its empty ArrayList, but an explicit JSON null still sets the
 * list to null.
 */
data class Delivery(

	@field:SerializedName("deliveryNoteNumber")
	var deliveryNoteNumber: String? = null,

	@field:SerializedName("orderNumber")
	var orderNumber: String? = null,

	@field:SerializedName("customer")
	var customer: String? = null,

	@field:SerializedName("numberOfPackages")
	var numberOfPackages: String? = null,

	@field:SerializedName("weight")
	var weight: Double? = null,

	@field:SerializedName("weightUnit")
	var weightUnit: String? = null,

	@field:SerializedName("volume")
	var volume: Double? = null,

	@field:SerializedName("volumeUnit")
	var volumeUnit: String? = null,

	@field:SerializedName("warehouseName")
	var warehouseName: String? = null,

	@field:SerializedName("shipToAddress")
	var shipToAddress: String? = null,

	@field:SerializedName("phone")
	var phone: String? = null,

	@field:SerializedName("hasPdf")
	var hasPdf: Boolean? = null,

	@field:SerializedName("trackingNumber")
	var trackingNumber: String? = null,

	@field:SerializedName("billTo")
	var billTo: BillTo? = null,

	@field:SerializedName("shipTo")
	var shipTo: ShipTo? = null,

	@field:SerializedName("warehouseTo")
	var warehouseTo: WarehouseTo? = null,

	@field:SerializedName("packingItemList")
	var packingItemList: ArrayList<HandlingUnitItems>? = ArrayList(),

	@field:SerializedName("packingListDetailPDFDataBeanList")
	var packingListDetailPDFDataBeanList: ArrayList<String>? = ArrayList()
)
