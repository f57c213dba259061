/*
 * Holds a site record with an id, an Address and an optional name, and makes it Parcelable so it
 * can be passed between Android components. writeToParcel writes the id, then the address fields,
 * then the name. The private Parcel constructor reads them back in that same order, so the two
 * must always change together.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcel
import android.os.Parcelable

data class Site(val id: String, val address: Address, val name: String? = null) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Address.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The address is written inline with no type header, which is why the constructor reads it
        // through Address.CREATOR directly.
        address.writeToParcel(parcel, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Site> = object : Parcelable.Creator<Site> {
            override fun createFromParcel(parcel: Parcel): Site {
                return Site(parcel)
            }

            override fun newArray(size: Int): Array<Site?> {
                return arrayOfNulls(size)
            }
        }
    }
}
