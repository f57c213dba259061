/*
 * Gson model for one purpose's name and description in a language, also passed between Android
 * components as a Parcelable; the parcel constructor and writeToParcel must keep one field order.
 */
package com.se.module.seconsent.models.response

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PurposeLanguage(
    @SerializedName("Default") val default: Boolean,
    @SerializedName("Description") val description: String,
    @SerializedName("Language") val language: String,
    @SerializedName("Name") val name: String
) : Parcelable {
    /**
     * Reads in writeToParcel's order; any nonzero byte means true, and a null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as a single byte, 1 or 0.
        parcel.writeByte(if (default) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(language)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PurposeLanguage> {
        override fun createFromParcel(parcel: Parcel): PurposeLanguage {
            return PurposeLanguage(parcel)
        }

        override fun newArray(size: Int): Array<PurposeLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
