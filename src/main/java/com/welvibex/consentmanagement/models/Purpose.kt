/*
 * Holds one consent purpose and whether it is selected, so it can be passed in a Parcel or a
 * Bundle. The Parcel constructor must read the fields in the same order that writeToParcel writes
 * them.
 */
package com.welvibex.consentmanagement.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class Purpose(
    val id: String,
    val label: String,
    val description: String,
    val isSelected: Boolean,
) : Parcelable {

    /**
     * Reads three strings and then one byte. The !! calls throw if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Purpose> {
        override fun createFromParcel(parcel: Parcel): Purpose {
            return Purpose(parcel)
        }

        override fun newArray(size: Int): Array<Purpose?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns an empty list when the bundle has no list under this key.
         */
        fun fromExtras(extras: Bundle): List<Purpose> {
            return extras.getParcelableArrayList<Purpose>("EXTRA_USER_CONSENT") ?: emptyList()
        }
    }
}
