/*
 * Holds an optional text and external URL and makes them Parcelable by hand. writeToParcel writes
 * text and then externalUrl, and the Parcel constructor reads them back in that same order, so any
 * field change must update both.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class ColumnData(
    val text: String? = null, val externalUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(externalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColumnData> {
        override fun createFromParcel(parcel: Parcel): ColumnData {
            return ColumnData(parcel)
        }

        override fun newArray(size: Int): Array<ColumnData?> {
            return arrayOfNulls(size)
        }
    }

}
