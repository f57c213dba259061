/*
 * Holds one show flag and is Parcelable, storing the flag as a single int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class DistrictLabel(
    val show: Boolean
):Parcelable {
    /**
     * Reads back the int written by writeToParcel; any non-zero value becomes true, so 1 gives
     * true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() !=0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes true as 1 and false as 0, because the flag is stored as an int.
        parcel.writeInt(if(show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictLabel> {
        override fun createFromParcel(parcel: Parcel): DistrictLabel {
            return DistrictLabel(parcel)
        }

        override fun newArray(size: Int): Array<DistrictLabel?> {
            return arrayOfNulls(size)
        }
    }
}
