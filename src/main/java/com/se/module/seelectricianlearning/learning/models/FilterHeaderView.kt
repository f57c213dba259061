/*
 * Holds a visibility flag and two nested view models, which Gson fills from the capitalised JSON
 * keys. writeToParcel flattens them by hand, writing the flag as an int and then each child in
 * turn, and the private constructor reads them back through each child's creator.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FilterHeaderView(
    val show: Boolean,
    @SerializedName("CloseView")
    val closeView: CloseView,
    @SerializedName("FilterByLabelView")
    val filterByLabelView: FilterByLabelView
): Parcelable {
    /**
     * Children are read inline with no type tag, so this order must match writeToParcel exactly or
     * the fields read the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcelableCreator<CloseView>().createFromParcel(parcel),
        parcelableCreator<FilterByLabelView>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        closeView.writeToParcel(parcel, flags)
        filterByLabelView.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterHeaderView> {
        override fun createFromParcel(parcel: Parcel): FilterHeaderView {
            return FilterHeaderView(parcel)
        }

        override fun newArray(size: Int): Array<FilterHeaderView?> {
            return arrayOfNulls(size)
        }
    }
}
