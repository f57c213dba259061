/*
 * Carries one show flag through Gson under its own property name and through a parcel as a single
 * int, the same layout Note uses.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable

data class SearchHeaderView(
    val show: Boolean
) : Parcelable {
    /**
     * Converts the int back with != 0, so 1 gives true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHeaderView> {
        override fun createFromParcel(parcel: Parcel): SearchHeaderView {
            return SearchHeaderView(parcel)
        }

        override fun newArray(size: Int): Array<SearchHeaderView?> {
            return arrayOfNulls(size)
        }
    }

}
