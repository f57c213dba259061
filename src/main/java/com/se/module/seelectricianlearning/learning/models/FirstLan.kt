/*
 * Wraps a single visibility flag so it can travel through a Parcel, stored there as one int.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable

data class FirstLan(
    val show: Boolean
):Parcelable {

    /**
     * Any nonzero int reads back as true, and writeToParcel only ever writes 1 or 0.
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

    companion object CREATOR : Parcelable.Creator<FirstLan> {
        override fun createFromParcel(parcel: Parcel): FirstLan {
            return FirstLan(parcel)
        }

        override fun newArray(size: Int): Array<FirstLan?> {
            return arrayOfNulls(size)
        }
    }
}
