/*
 * Wraps one show flag and parcels it as a single int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class UPIIDLabel(
    val show: Boolean
) : Parcelable {
    /**
     * Reads the one int that writeToParcel stored. 0 gives false, and any other value, such as the
     * 1 written for true, gives true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UPIIDLabel> {
        override fun createFromParcel(parcel: Parcel): UPIIDLabel {
            return UPIIDLabel(parcel)
        }

        override fun newArray(size: Int): Array<UPIIDLabel?> {
            return arrayOfNulls(size)
        }
    }
}
