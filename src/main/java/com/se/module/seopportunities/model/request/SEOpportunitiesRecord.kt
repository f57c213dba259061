/*
 * Pairs an opportunity's `SEOpportunitiesFieldData` with an optional list of related-data groups.
 * Both are parcelled behind their own int presence flag, and the list also carries a count. Read
 * and write must walk the same flag, count and item sequence, or every later value is misread.
 */
package com.se.module.seopportunities.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SEOpportunitiesRecord(
    @SerializedName("fieldData") val fieldData: SEOpportunitiesFieldData? = null,
    @SerializedName("relatedData") val relatedData: List<SEOpportunitiesProductRelatedData>? = null
) : Parcelable {
    /**
     * The first flag guards `fieldData`. The second guards the list, so a null list `[0]` stays
     * distinct from an empty one `[1, 0]`. A restored list is always an `ArrayList`.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SEOpportunitiesFieldData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<SEOpportunitiesProductRelatedData>(size).apply {
                repeat(size) { add(SEOpportunitiesProductRelatedData.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fieldData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // `fieldData` is a `val`, so the null check smart-casts it and no `!!` is needed.
            fieldData.writeToParcel(parcel, flags)
        }
        if (relatedData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the presence flag and precedes the items, matching the
            // constructor's reads.
            parcel.writeInt(relatedData.size)
            relatedData.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SEOpportunitiesRecord> {
        override fun createFromParcel(parcel: Parcel): SEOpportunitiesRecord {
            return SEOpportunitiesRecord(parcel)
        }

        override fun newArray(size: Int): Array<SEOpportunitiesRecord?> {
            return arrayOfNulls(size)
        }
    }
}
