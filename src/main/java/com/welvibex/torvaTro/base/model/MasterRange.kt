/*
 * Holds three optional MasterRangeName values and moves them through a Parcel. Each field is
 * written as a 0 or 1 presence marker, followed by that object's own parcel data only when the
 * marker is 1. The constructor reads the fields back in the same order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class MasterRange(
    val masterRangeName: MasterRangeName?,
    val rangeOriginalName: MasterRangeName?,
    val marketingRangeName: MasterRangeName?
) : Parcelable {
    /**
     * A marker of 0 gives null without reading further, and any other value reads one
     * MasterRangeName through its generated creator, so the reads must stay in field order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<MasterRangeName>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<MasterRangeName>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<MasterRangeName>().createFromParcel(parcel) }
    )

    /**
     * For example, if only rangeOriginalName is set, this writes 0, then 1 with that object's
     * data, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (masterRangeName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            masterRangeName.writeToParcel(parcel, flags)
        }
        if (rangeOriginalName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rangeOriginalName.writeToParcel(parcel, flags)
        }
        if (marketingRangeName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marketingRangeName.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterRange> {
        override fun createFromParcel(parcel: Parcel): MasterRange {
            return MasterRange(parcel)
        }

        override fun newArray(size: Int): Array<MasterRange?> {
            return arrayOfNulls(size)
        }
    }
}
