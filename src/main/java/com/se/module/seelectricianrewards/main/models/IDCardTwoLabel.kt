/*
 * Wraps one show flag and parcels it as a single int. IDCardTwoView embeds it inline by calling
 * these methods directly.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class IDCardTwoLabel(
    val show: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, true writes 1, and createFromParcel maps any nonzero int back to true.
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDCardTwoLabel> {
        override fun createFromParcel(parcel: Parcel): IDCardTwoLabel {
            return IDCardTwoLabel(
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<IDCardTwoLabel?> {
            return arrayOfNulls(size)
        }
    }
}
