/*
 * Parcelable model holding one show flag, which is stored in the Parcel as an int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class AddressLabel(

	val show: Boolean
): Parcelable {
    /**
     * Any nonzero int reads back as true, and writeToParcel writes 1 for true and 0 for false.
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

    companion object CREATOR : Parcelable.Creator<AddressLabel> {
        override fun createFromParcel(parcel: Parcel): AddressLabel {
            return AddressLabel(parcel)
        }

        override fun newArray(size: Int): Array<AddressLabel?> {
            return arrayOfNulls(size)
        }
    }
}
