/*
 * Models a filter section as a visibility flag plus header, topics list and apply sections, keyed
 * for Gson by capitalised JSON names. It parcels them manually in a fixed sequence: the flag as an
 * int, then header, topics list and apply section.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FilterParentView(
    val show: Boolean,
    @SerializedName("FilterHeaderView")
    val filterHeaderView: FilterHeaderView,
    @SerializedName("TopicsListView")
    val topicsListView: TopicsListView,
    @SerializedName("ApplyParentView")
    val applyParentView: ApplyParentView
): Parcelable {
    /**
     * Reads in the same sequence that writeToParcel writes. The header uses its own companion
     * CREATOR directly, while the other two children get their creator through parcelableCreator.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        FilterHeaderView.CREATOR.createFromParcel(parcel),
        parcelableCreator<TopicsListView>().createFromParcel(parcel),
        parcelableCreator<ApplyParentView>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        filterHeaderView.writeToParcel(parcel, flags)
        topicsListView.writeToParcel(parcel, flags)
        applyParentView.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterParentView> {
        override fun createFromParcel(parcel: Parcel): FilterParentView {
            return FilterParentView(parcel)
        }

        override fun newArray(size: Int): Array<FilterParentView?> {
            return arrayOfNulls(size)
        }
    }
}
