/*
 * Parcelable pair of a service name and an enabled flag, where writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationSetting(val service: String, val isEnabled: Boolean): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationSetting> {
            // Reads the string then the int, mirroring writeToParcel; a null string throws here
            // because of the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = NotificationSetting(
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<NotificationSetting?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(service)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

}
