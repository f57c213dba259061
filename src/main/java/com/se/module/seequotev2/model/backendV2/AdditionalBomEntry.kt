/*
 * Holds one additional BOM entry as Gson reads and writes it in JSON. Each property is bound by
 * @SerializedName to a key of the same spelling, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and declared non-null, but Gson can still leave one null when its key
 * is absent from the JSON. Quantity is a String while price and discount are Double, so quantity
 * needs separate parsing before arithmetic.
 */
data class AdditionalBomEntry(@SerializedName("additionalBomEntryId")
                              var additionalBomEntryId: Int,
                              @SerializedName("bomCategoryId")
                              var bomCategoryId: Int,
                              @SerializedName("description")
                              var description: String,
                              @SerializedName("discount")
                              var discount: Double,
                              @SerializedName("eanReference")
                              var eanReference: String,
                              @SerializedName("name")
                              var name: String,
                              @SerializedName("price")
                              var price: Double,
                              @SerializedName("quantity")
                              var quantity: String,
                              @SerializedName("reference")
                              var reference: String)
