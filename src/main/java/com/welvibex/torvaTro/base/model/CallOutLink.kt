/*
 * Parcels a link's text and external URL as two strings, text first. CallOut writes and reads
 * these fields inline after its presence flag, so reordering them here also changes what CallOut
 * reads.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class CallOutLink(val text: String? = null, val externalUrl: String? = null)  : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(externalUrl)
    }

    override fun describeContents(): Int  = 0


    companion object CREATOR : Parcelable.Creator<CallOutLink> {
        override fun createFromParcel(parcel: Parcel): CallOutLink = CallOutLink(
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<CallOutLink?> = arrayOfNulls(size)
    }
}
