/*
 * Parcelable model holding a show flag and two labels. It writes them with Parcel primitives and
 * writeValue rather than JSON. Reads must follow the write order, and the Boolean is encoded as an
 * int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchRetailerView(
    val show: Boolean,
    @SerializedName("SearchImageView")
    val searchImageView: SearchImageView,
    @SerializedName("SearchRetailerLabel")
    val searchRetailerLabel: SearchRetailerLabel
):Parcelable {
    /**
     * Reads show as nonzero-means-true, for example 1 gives true. It then reads both labels with
     * this class's class loader and casts them to their expected types, in write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(SearchRetailerView::class.java.classLoader) as SearchImageView,
        parcel.readValue(SearchRetailerView::class.java.classLoader) as SearchRetailerLabel
    ) {
    }

    /**
     * Writes show as 1 or 0, then each label with writeValue's type tag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(searchImageView)
        parcel.writeValue(searchRetailerLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchRetailerView> {
        override fun createFromParcel(parcel: Parcel): SearchRetailerView {
            return SearchRetailerView(parcel)
        }

        override fun newArray(size: Int): Array<SearchRetailerView?> {
            return arrayOfNulls(size)
        }
    }


}
