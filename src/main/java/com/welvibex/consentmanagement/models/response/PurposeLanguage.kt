/*
 * Carries a purpose's name and description in one language, and can be passed through an Android
 * Parcel field by field in a fixed order.
 */
package com.welvibex.consentmanagement.models.response

import android.os.Parcel
import android.os.Parcelable

data class PurposeLanguage(
    val Default: Boolean,
    val Description: String,
    val Language: String,
    val Name: String
):Parcelable {
    /**
     * Must read the fields in the order writeToParcel writes them; a null string throws at the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Default is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (Default) 1 else 0)
        parcel.writeString(Description)
        parcel.writeString(Language)
        parcel.writeString(Name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurposeLanguage> {
        override fun createFromParcel(parcel: Parcel): PurposeLanguage {
            return PurposeLanguage(parcel)
        }

        override fun newArray(size: Int): Array<PurposeLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
