/*
 * A sort choice with its visible label and the order and field keys it maps to, made Parcelable so
 * it can travel inside a FilterSortData Parcel.
 */
package com.se.module.seopportunities.ui.screens.filter.model

import android.os.Parcel
import android.os.Parcelable

data class SortOption(
    val displayText: String,
    val sortOrder: String,
    val sortBy: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        parcel.writeString(sortOrder)
        parcel.writeString(sortBy)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SortOption> {
        /**
         * Reads the three strings in the order writeToParcel wrote them; a null read throws at !!
         * because no field accepts null.
         */
        override fun createFromParcel(parcel: Parcel): SortOption {
            return SortOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SortOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOption> = Creator()
    }
}
