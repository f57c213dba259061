/*
 * Holds the field values of one opportunity record, as Gson decodes them from JSON. Each property
 * takes the value of the JSON key named in its SerializedName annotation. Parcelize generates the
 * Parcelable code, so the whole record can be put into a Bundle or Intent and rebuilt on the other
 * side. The class has no logic of its own; it only carries data between the network layer and
 * whatever reads it.
 */
package com.se.module.seopportunities.model.response.details

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor, and any
 * key absent from the JSON stays null. Amounts, probability and dates are kept as raw strings and
 * are never parsed here. The RawValue properties of type Any? are written with Parcel.writeValue,
 * so they parcel only if Gson decoded them into a type Parcel supports.
 */
@Parcelize
data class SEOpportunitiesFieldData(
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("accountName")
    val accountName: String? = null,
    @SerializedName("accountType")
    val accountType: String? = null,
    @SerializedName("closeDate")
    val closeDate: String? = null,
    @SerializedName("countryOfDestinationName")
    val countryOfDestinationName: String? = null,
    @SerializedName("cpStage")
    val cpStage: String? = null,
    @SerializedName("currencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("endCustomerName")
    val endCustomerName: String? = null,
    @SerializedName("externalAppFeature")
    val externalAppFeature: @RawValue Any? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: String? = null,
    @SerializedName("localOpptyName")
    val localOpptyName: @RawValue Any? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("opportunityAmount")
    val opportunityAmount: String? = null,
    @SerializedName("opportunityCategory")
    val opportunityCategory: String? = null,
    @SerializedName("opportunitySource")
    val opportunitySource: String? = null,
    @SerializedName("opptyType")
    val opptyType: String? = null,
    @SerializedName("orfId")
    val orfId: @RawValue Any? = null,
    @SerializedName("orfStatus")
    val orfStatus: @RawValue Any? = null,
    @SerializedName("otherCrmReferenceNumber")
    val otherCrmReferenceNumber: @RawValue Any? = null,
    @SerializedName("otherCrmSystem")
    val otherCrmSystem: @RawValue Any? = null,
    @SerializedName("ownerId")
    val ownerId: String? = null,
    @SerializedName("ownerName")
    val ownerName: String? = null,
    @SerializedName("partnerInvolvement")
    val partnerInvolvement: String? = null,
    @SerializedName("partnerProgramId")
    val partnerProgramId: String? = null,
    @SerializedName("partnerProgramLevelId")
    val partnerProgramLevelId: String? = null,
    @SerializedName("partnerProgramName")
    val partnerProgramName: String? = null,
    @SerializedName("pfAmount")
    val pfAmount: String? = null,
    @SerializedName("probability")
    val probability: String? = null,
    @SerializedName("quoteSubmissionDate")
    val quoteSubmissionDate: @RawValue Any? = null,
    @SerializedName("reasonClosedLost")
    val reasonClosedLost: String? = null,
    @SerializedName("seReference")
    val seReference: String? = null,
) : Parcelable
