/*
 * Carries one product line of an opportunity request as Gson-mapped strings, and flattens it to an
 * Android Parcel as eight strings in a fixed order. The secondary constructor reads them back in
 * that order, and `CREATOR` routes `Parcelable` unmarshalling through it.
 */
package com.se.module.seopportunities.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesProductFieldData(
    @SerializedName("opportunityID") var opportunityID: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("productLine") var productLine: String? = null,
    @SerializedName("productFamily") var productFamily: String? = null,
    @SerializedName("quantity") var quantity: String? = null,
    @SerializedName("currencyIsoCode") var currencyIsoCode: String? = null,
    @SerializedName("isxNumber") var isxNumber: String= "",
    @SerializedName("unitAmount") var unitAmount: String? = null,
) : Parcelable {
    /**
     * Reads the eight strings in the exact order `writeToParcel` writes them, so reordering either
     * side shifts every later field. `isxNumber` is declared non-null and is always written from a
     * non-null value, which is what the `!!` relies on.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(opportunityID)
        parcel.writeString(id)
        parcel.writeString(productLine)
        parcel.writeString(productFamily)
        parcel.writeString(quantity)
        parcel.writeString(currencyIsoCode)
        parcel.writeString(isxNumber)
        parcel.writeString(unitAmount)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the `Parcelable` factory through a static field named `CREATOR`, so the
     * companion object keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<SEOpportunitiesProductFieldData> {
        override fun createFromParcel(parcel: Parcel): SEOpportunitiesProductFieldData {
            return SEOpportunitiesProductFieldData(parcel)
        }

        override fun newArray(size: Int): Array<SEOpportunitiesProductFieldData?> {
            return arrayOfNulls(size)
        }
    }
}
