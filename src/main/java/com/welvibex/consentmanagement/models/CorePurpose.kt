/*
 * Describes one consent purpose with its texts, type, default status, language entries and a
 * mutable checked flag, and is Parcelable.
 */
package com.welvibex.consentmanagement.models

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.consentmanagement.models.response.PurposeLanguage

data class CorePurpose(
        val Id: String,
        val Label: String,
        val Description: String,
        val Status: String,
        val PurposeType: String,
        val DefaultConsentStatus: String,
        val Languages: MutableList<PurposeLanguage>,
        var checked: Boolean
) : Parcelable {
    /**
     * Reads the six strings, the language list and the checked byte in the order writeToParcel
     * uses; a null string or list throws at the !! checks.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(PurposeLanguage.CREATOR)!!,
            parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Id)
        parcel.writeString(Label)
        parcel.writeString(Description)
        parcel.writeString(Status)
        parcel.writeString(PurposeType)
        parcel.writeString(DefaultConsentStatus)
        parcel.writeTypedList(Languages)
        // The flag is stored as one byte, 1 for checked and 0 otherwise, and any nonzero byte
        // reads back as checked.
        parcel.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorePurpose> {
        override fun createFromParcel(parcel: Parcel): CorePurpose {
            return CorePurpose(parcel)
        }

        override fun newArray(size: Int): Array<CorePurpose?> {
            return arrayOfNulls(size)
        }
    }
}
