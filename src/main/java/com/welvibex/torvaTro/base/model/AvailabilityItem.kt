package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a product can be bought online: the shop link and the session-transfer prefix put before it.
 */
data class AvailabilityItem(val url: String? = null, val sessionTransferUrl: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(sessionTransferUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AvailabilityItem> {
        override fun createFromParcel(parcel: Parcel) = AvailabilityItem(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<AvailabilityItem?> = arrayOfNulls(size)
    }
}
