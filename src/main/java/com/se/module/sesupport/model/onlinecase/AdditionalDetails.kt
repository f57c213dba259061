/*
 * Holds two optional text fields, date codes and serial numbers, and carries them between Android
 * components as a Parcelable that writes and reads both strings in the same order.
 */
package com.se.module.sesupport.model.onlinecase

import android.os.Parcel
import android.os.Parcelable

data class AdditionalDetails(val dateCodes: String?, val serialNumbers: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields may be null, and Parcel string writes and reads keep null as null, so no
     * presence flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateCodes)
        parcel.writeString(serialNumbers)
    }

    companion object CREATOR : Parcelable.Creator<AdditionalDetails> {
        override fun createFromParcel(parcel: Parcel): AdditionalDetails {
            return AdditionalDetails(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
