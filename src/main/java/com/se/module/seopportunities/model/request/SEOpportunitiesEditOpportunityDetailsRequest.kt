/*
 * Edit-opportunity body with an application name and a nested SEOpportunitiesDmlData, which Gson
 * writes as an object under dmlData; Parcelize generates its Parcelable code.
 */
package com.se.module.seopportunities.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SEOpportunitiesEditOpportunityDetailsRequest(
    @SerializedName("applicationName")
    val applicationName: String? = null,
    @SerializedName("dmlData")
    val dmlData: SEOpportunitiesDmlData? = null
) : Parcelable
