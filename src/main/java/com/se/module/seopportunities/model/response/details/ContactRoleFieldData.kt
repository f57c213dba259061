/*
 * Parcelable contact-role record whose Gson names map the lowercase JSON keys "contactid" and
 * "opportunityid" onto camel-case properties; every field is nullable, so an absent key leaves
 * null.
 */
package com.se.module.seopportunities.model.response.details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactRoleFieldData(
    @SerializedName("contactEmail")
    val contactEmail: String?,
    @SerializedName("contactName")
    val contactName: String?,
    @SerializedName("contactid")
    val contactId: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("opportunityid")
    val opportunityId: String?,
    @SerializedName("id")
    val id: String?,
) : SEOpportunitiesBaseSubFieldData(), Parcelable
