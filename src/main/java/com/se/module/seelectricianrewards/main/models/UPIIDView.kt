/*
 * Holds a show flag, a nested label and a maximum length, filled by Gson from JSON and made
 * Parcelable so it can travel between Android components.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UPIIDView(
    val show: Boolean,
    @SerializedName("UPIIDLabel")
    val uPIIDLabel: UPIIDLabel,
    val maxLength: Int
):Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them: show as an int where any nonzero
     * is true, then the label's fields, then maxLength.
     */
    constructor(parcel: Parcel) : this(
            (parcel.readInt() != 0),
            UPIIDLabel.CREATOR.createFromParcel(parcel),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        uPIIDLabel.writeToParcel(parcel, flags)
        parcel.writeInt(maxLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UPIIDView> {
        override fun createFromParcel(parcel: Parcel): UPIIDView {
            return UPIIDView(parcel)
        }

        override fun newArray(size: Int): Array<UPIIDView?> {
            return arrayOfNulls(size)
        }
    }
}
