/*
 * Holds one program sub-record's field values as Gson reads them from JSON and as Parcelize writes
 * them into a Parcel. Every property has a default, so a missing key keeps its empty string or
 * null, but an explicit JSON null still gives null.
 */
package com.se.module.seopportunities.model.response.programs

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SEOpportunitiesProgramSubFieldData(
    @SerializedName("apiName") val apiName: String? = "",
    @SerializedName("available") val available: String? = "",
    @SerializedName("FieldAPIName") val fieldAPIName: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("isActive") val isActive: String? = "",
    @SerializedName("isMandatory") val isMandatory: String? = "",
    @SerializedName("isServices") val isServices: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("ObjectAPIName") val objectAPIName: String? = "",
    @SerializedName("Order") val order: @RawValue Any? = null,
    @SerializedName("orfType") val orfType: String? = "",
    @SerializedName("PartnerProgram") val partnerProgram: String? = "",
    @SerializedName("productLineCatalogId") val productLineCatalogId: String? = "",
    @SerializedName("productLineCatalogName") val productLineCatalogName: String? = "",
    @SerializedName("productName") val productName: String? = "",
    @SerializedName("ProgramId") val programId: String? = "",
    @SerializedName("reason") val reason: String? = "",
    @SerializedName("stageName") val stageName: String? = "",
    @SerializedName("visibleOnPortal") val visibleOnPortal: String? = ""
) : Parcelable
