/*
 * Typed fields of a VCP related record, which getParsedData reads from its fieldData JSON.
 * @Parcelize generates the Parcelable code, so an instance can be passed between Android
 * components.
 */
package com.se.module.seopportunities.model.response.details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a record that omits any key still parses, leaving that property
 * null.
 */
@Parcelize
data class VCPFieldData(
    @SerializedName("contactPhone") val contactPhone: String?,
    @SerializedName("leadingPartner") val leadingPartner: String?,
    @SerializedName("accountPhone") val accountPhone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("accountName") val accountName: String?,
    @SerializedName("contactName") val contactName: String?,
    @SerializedName("contactId") val contactId: String?,
    @SerializedName("contactRole") val contactRole: String?,
    @SerializedName("valueChainPlayer") val valueChainPlayer: String?,
    @SerializedName("id") val id: String?
) : SEOpportunitiesBaseSubFieldData(), Parcelable
