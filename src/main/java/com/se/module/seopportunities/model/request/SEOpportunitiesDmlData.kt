/*
 * Describes one DML operation by its kind, entity name and record, all nullable; Parcelize
 * generates the Parcelable code for passing it between components.
 */
package com.se.module.seopportunities.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SEOpportunitiesDmlData(
    @SerializedName("dmlOperation")
    val dmlOperation: String? = null,
    @SerializedName("EntityName")
    val entityName: String? = null,
    @SerializedName("record")
    val record: SEOpportunitiesRecord? = null
) : Parcelable
