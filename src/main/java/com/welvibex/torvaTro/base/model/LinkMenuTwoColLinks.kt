/*
 * Holds an optional link label and external URL and lets Android pass them through a Parcel,
 * writing and reading both strings in the same fixed order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class LinkMenuTwoColLinks(
    val text: String? = null, val externalUrl: String? = null
) : Parcelable {

    /**
     * Reads text first and externalUrl second, matching the write order in writeToParcel; swapping
     * either side would exchange the two fields.
     */
    constructor(parcel: Parcel):
            this(
                parcel.readString(),
                parcel.readString()
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(externalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<LinkMenuTwoColLinks> {
        override fun createFromParcel(parcel: Parcel): LinkMenuTwoColLinks {
            return LinkMenuTwoColLinks(parcel)
        }

        override fun newArray(size: Int): Array<LinkMenuTwoColLinks?> {
            return arrayOfNulls(size)
        }
    }


}
