/*
 * Holds a range's name and id, filled by Gson from "rangeName" and "_id", and packed into a Parcel
 * as two strings for QRCodes and other callers.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Range(
        @SerializedName("rangeName")
        var mRangeName: String? = null,
        @SerializedName("_id")
        private var mId: String? = null
) : Parcelable {

    /**
     * createFromParcel reads these two strings back in this same order; either may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mRangeName)
        parcel.writeString(mId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range {
            return Range(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Range?> {
            return arrayOfNulls(size)
        }
    }
}
