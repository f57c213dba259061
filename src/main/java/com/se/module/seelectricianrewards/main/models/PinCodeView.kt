/*
 * Pairs a show flag with a PIN code label; Gson fills the label from the PinCodeLabel key, and the
 * Parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PinCodeView(
    val show: Boolean,
    @SerializedName("PinCodeLabel")
    val pinCodeLabel: PinCodeLabel
) : Parcelable {
    /**
     * The flag comes back as an int, where nonzero means true, and the label is read inline with
     * no type tag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        PinCodeLabel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        pinCodeLabel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinCodeView> {
        override fun createFromParcel(parcel: Parcel): PinCodeView {
            return PinCodeView(parcel)
        }

        override fun newArray(size: Int): Array<PinCodeView?> {
            return arrayOfNulls(size)
        }
    }
}
