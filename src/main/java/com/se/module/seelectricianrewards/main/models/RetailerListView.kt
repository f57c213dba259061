/*
 * Holds a visibility flag and three label objects mapped from JSON keys by Gson, and lets the
 * whole set pass between Android components as a Parcelable. writeToParcel stores the flag as an
 * int and each label as a Gson JSON string, so the label types need not be Parcelable themselves.
 * The Parcel constructor, reached through CREATOR, parses them back.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class RetailerListView(
    val show: Boolean,
    @SerializedName("SellerNameLabel")
    val sellerNameLabel: SellerNameLabel,
    @SerializedName("OnlineOrOfflineLabel")
    val onlineOrOfflineLabel: OnlineOrOfflineLabel,
    @SerializedName("NoResultFoundLabel")
    val noResultFoundLabel: NoResultFoundLabel
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: flag int first, then the seller,
     * online/offline and no-result labels as JSON.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        Gson().fromJson(parcel.readString(), SellerNameLabel::class.java),
        Gson().fromJson(parcel.readString(), OnlineOrOfflineLabel::class.java),
        Gson().fromJson(parcel.readString(), NoResultFoundLabel::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(Gson().toJson(sellerNameLabel))
        parcel.writeString(Gson().toJson(onlineOrOfflineLabel))
        parcel.writeString(Gson().toJson(noResultFoundLabel))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetailerListView> {
        override fun createFromParcel(parcel: Parcel): RetailerListView {
            return RetailerListView(parcel)
        }

        override fun newArray(size: Int): Array<RetailerListView?> {
            return arrayOfNulls(size)
        }
    }
}
