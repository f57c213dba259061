/*
 * Wraps a single visibility flag as a Parcelable by storing the Boolean as an int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class PinCodeLabel(val show: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinCodeLabel> {
        override fun createFromParcel(parcel: Parcel): PinCodeLabel {
            // Any nonzero int reads back as true, so the 1 written for true restores true and 0
            // restores false.
            return PinCodeLabel(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PinCodeLabel?> {
            return arrayOfNulls(size)
        }
    }
}
