/*
 * Holds nine optional text fields of an opportunity record, each mapped to a JSON key for Gson and
 * carried between Android components as a Parcelable. Parceling relies on position alone:
 * writeToParcel emits the fields in one fixed order, and the private parcel constructor reads them
 * back in that same order. CREATOR is the hook Android calls to rebuild an instance from a parcel.
 */
package com.se.module.seopportunities.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SEOpportunitiesFieldData(
    @SerializedName("closeDate")
    val closeDate: String? = null,
    @SerializedName("countryDestination")
    val countryDestination: String? = null,
    @SerializedName("cpStage")
    val cpStage: String? = null,
    @SerializedName("reasonClosedLost")
    val reasonClosedLost: String? = null,
    @SerializedName("currencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("opportunityAmount")
    val opportunityAmount: String? = null,
    @SerializedName("opportunityName")
    val opportunityName: String? = null
) : Parcelable {
    /**
     * Each readString call fills the next primary-constructor parameter, so this order must match
     * writeToParcel exactly; adding or reordering a field on one side only shifts values into the
     * wrong properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null fields are written as null strings and read back as null, so the absent-value defaults
     * survive a round trip; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(closeDate)
        parcel.writeString(countryDestination)
        parcel.writeString(cpStage)
        parcel.writeString(reasonClosedLost)
        parcel.writeString(currencyIsoCode)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(opportunityAmount)
        parcel.writeString(opportunityName)
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SEOpportunitiesFieldData> {
            override fun createFromParcel(parcel: Parcel): SEOpportunitiesFieldData {
                return SEOpportunitiesFieldData(parcel)
            }

            // The array starts with every slot null, and the caller fills it.
            override fun newArray(size: Int): Array<SEOpportunitiesFieldData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
