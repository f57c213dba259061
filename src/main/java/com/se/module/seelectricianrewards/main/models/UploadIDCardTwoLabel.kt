/*
 * Parcelable holder for a single show flag, using the same int encoding as the other one-flag
 * Parcelable labels.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class UploadIDCardTwoLabel(
    val show: Boolean
):Parcelable{
    /**
     * Must read exactly one int, because writeToParcel writes exactly one; any nonzero value maps
     * to true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UploadIDCardTwoLabel> {
        override fun createFromParcel(parcel: Parcel): UploadIDCardTwoLabel {
            return UploadIDCardTwoLabel(parcel)
        }

        override fun newArray(size: Int): Array<UploadIDCardTwoLabel?> {
            return arrayOfNulls(size)
        }
    }
}
