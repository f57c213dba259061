/*
 * Wraps one optional `SEOpportunitiesProductFieldData` under the Gson key "fieldData". It parcels
 * that field as a presence flag followed, only when the flag is 1, by the nested object's own
 * strings.
 */
package com.se.module.seopportunities.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesProductRecords(
    @SerializedName("fieldData") var fieldData : SEOpportunitiesProductFieldData? = null
) : Parcelable {
    // A leading int marks whether fieldData is present (1) or null (0)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SEOpportunitiesProductFieldData.createFromParcel(parcel)
    )

    /**
     * Writes the same flag layout the constructor reads: `[0]` for null, or `[1]` followed by the
     * field-data strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fieldData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The `!!` is needed because `fieldData` is a `var`, which Kotlin cannot smart-cast
            // after the null check.
            fieldData!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SEOpportunitiesProductRecords> {
        override fun createFromParcel(parcel: Parcel): SEOpportunitiesProductRecords {
            return SEOpportunitiesProductRecords(parcel)
        }

        override fun newArray(size: Int): Array<SEOpportunitiesProductRecords?> {
            return arrayOfNulls(size)
        }
    }


}
