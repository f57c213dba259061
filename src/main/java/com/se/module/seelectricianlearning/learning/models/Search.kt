/*
 * Holds one SearchParentView under the "SearchParentView" JSON key. Parcelling just hands off to
 * that child, so the parcel holds only the child's bytes and no wrapper of its own.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Search(
    @SerializedName("SearchParentView")
    val searchParentView: SearchParentView
) : Parcelable {
    constructor(parcel: Parcel) : this(
        SearchParentView.createFromParcel(parcel)
    ) {
    }

    /**
     * Nothing is written before the child, so reading starts directly at the child's first field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        searchParentView.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Search> {
        override fun createFromParcel(parcel: Parcel): Search {
            return Search(parcel)
        }

        override fun newArray(size: Int): Array<Search?> {
            return arrayOfNulls(size)
        }
    }

}
