/*
 * A Parcelable holder of one show flag, written as a single int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class RewardsPointsLayout(val show: Boolean) : Parcelable {
    /**
     * Reads the int that writeToParcel wrote. Any non-zero value means shown, so 1 gives true and
     * 0 gives false.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsPointsLayout> {
        override fun createFromParcel(parcel: Parcel): RewardsPointsLayout {
            return RewardsPointsLayout(parcel)
        }

        override fun newArray(size: Int): Array<RewardsPointsLayout?> {
            return arrayOfNulls(size)
        }
    }
}
