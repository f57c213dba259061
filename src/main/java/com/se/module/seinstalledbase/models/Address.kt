/*
 * Writes the five fields as strings in a fixed order and reads them back in that same order.
 * CREATOR is what Android uses to rebuild an Address from a parcel.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcel
import android.os.Parcelable

/** A site's postal address; Site writes it inline in its own parcel. */
data class Address(
    val country: String = "",
    val zipCode: String = "",
    val city: String = "",
    val street: String = "",
    val state: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order country, zipCode, city, street, state must match indexes 0 to 4 in
        // createFromParcel.
        for (value in listOf(country, zipCode, city, street, state)) parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            // Any null string read from the parcel becomes "".
            override fun createFromParcel(parcel: Parcel) =
                List(5) { parcel.readString().orEmpty() }.let { Address(it[0], it[1], it[2], it[3], it[4]) }

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
