/*
 * Holds search layout settings: its own show flag plus a header view and a topic-title view, each
 * mapped by Gson from the annotated keys. In a parcel the flag comes first as an int, then the
 * header's bytes, then the topic title's, and the constructor reads them back in that order.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SearchParentView(
    val show: Boolean,
    @SerializedName("SearchHeaderView")
    val searchHeaderView: SearchHeaderView,
    @SerializedName("SearchTopicTitleView")
    val searchTopicTitleView: SearchTopicTitleView
) : Parcelable {
    /**
     * The flag must be read first, because the header's data begins right after its int and the
     * topic title's follows the header.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        SearchHeaderView.createFromParcel(parcel),
        parcelableCreator<SearchTopicTitleView>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        searchHeaderView.writeToParcel(parcel, flags)
        searchTopicTitleView.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchParentView> {
        override fun createFromParcel(parcel: Parcel): SearchParentView {
            return SearchParentView(parcel)
        }

        override fun newArray(size: Int): Array<SearchParentView?> {
            return arrayOfNulls(size)
        }
    }

}
