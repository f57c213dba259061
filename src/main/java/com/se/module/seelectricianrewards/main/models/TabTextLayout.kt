/*
 * Groups a show flag with Pending, Verified and Rejected values and parcels them. The flag is
 * written as an int, then each value goes through Parcel.writeValue, and all are read back in the
 * same order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TabTextLayout(
    val show: Boolean,
    @SerializedName("Pending")
    val pending: Pending,
    @SerializedName("Verified")
    val verified: Verified,
    @SerializedName("Rejected")
    val rejected: Rejected
) : Parcelable {
    /**
     * Each readValue result is cast to its expected type. The three values must therefore be read
     * in the order writeToParcel wrote them, since swapping two reads would make the casts fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(TabTextLayout::class.java.classLoader) as Pending,
        parcel.readValue(TabTextLayout::class.java.classLoader) as Verified,
        parcel.readValue(TabTextLayout::class.java.classLoader) as Rejected
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(pending)
        parcel.writeValue(verified)
        parcel.writeValue(rejected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabTextLayout> {
        override fun createFromParcel(parcel: Parcel): TabTextLayout {
            return TabTextLayout(parcel)
        }

        override fun newArray(size: Int): Array<TabTextLayout?> {
            return arrayOfNulls(size)
        }
    }
}
