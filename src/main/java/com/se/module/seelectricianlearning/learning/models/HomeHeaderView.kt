/*
 * Carries only a show flag for the home header and parcels it by hand as a single int.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable

data class HomeHeaderView(
    val show: Boolean
): Parcelable {
    /**
     * A nonzero int becomes true, which matches the 1 or 0 written by writeToParcel below.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
       ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeHeaderView> {
        override fun createFromParcel(parcel: Parcel): HomeHeaderView {
            return HomeHeaderView(parcel)
        }

        override fun newArray(size: Int): Array<HomeHeaderView?> {
            return arrayOfNulls(size)
        }
    }
}
