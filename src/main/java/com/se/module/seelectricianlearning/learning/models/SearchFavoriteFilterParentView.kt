/*
 * Holds one show flag, which Gson takes from the property name "show". A parcel stores it as a
 * single int: 1 for true, 0 for false.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable

data class SearchFavoriteFilterParentView(
    val show: Boolean
) : Parcelable {
    /**
     * Reads back the int written by writeToParcel. Any nonzero value, not only 1, yields true.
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

    companion object CREATOR : Parcelable.Creator<SearchFavoriteFilterParentView> {
        override fun createFromParcel(parcel: Parcel): SearchFavoriteFilterParentView {
            return SearchFavoriteFilterParentView(parcel)
        }

        override fun newArray(size: Int): Array<SearchFavoriteFilterParentView?> {
            return arrayOfNulls(size)
        }
    }

}
