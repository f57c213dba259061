/*
 * Screen model whose six members are written to and read from an Android Parcel in one fixed
 * order. Five members travel as Gson JSON strings. RetailerListView is written in the middle of
 * that sequence through its own writeToParcel and CREATOR. Any change to the member order must be
 * made in both writeToParcel and the Parcel constructor.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class  SearchRetailerScreen(
    @SerializedName("SearchImageView")
    val searchImageView: SearchImageView,
    @SerializedName("SearchRetailerLabel")
    val searchRetailerLabel: SearchRetailerLabel,
    @SerializedName("FindShopNameLabel")
    val findShopNameLabel: FindShopNameLabel,
    @SerializedName("RetailerListLabel")
    val retailerListLabel: RetailerListLabel,
    @SerializedName("RetailerListView")
    val retailerListView: RetailerListView,
    @SerializedName("NotFindingRetailerLabel")
    val notFindingRetailerLabel: NotFindingRetailerLabel
):Parcelable{
    /**
     * Rebuilds the model by reading the Parcel in exactly the order writeToParcel wrote it. Each
     * label is parsed from its JSON string. RetailerListView consumes its own section before the
     * last label string is read.
     */
    constructor(parcel: Parcel) : this(
        Gson().fromJson(parcel.readString(), SearchImageView::class.java),
        Gson().fromJson(parcel.readString(), SearchRetailerLabel::class.java),
        Gson().fromJson(parcel.readString(), FindShopNameLabel::class.java),
        Gson().fromJson(parcel.readString(), RetailerListLabel::class.java),
        RetailerListView.CREATOR.createFromParcel(parcel),
        Gson().fromJson(parcel.readString(), NotFindingRetailerLabel::class.java)
    ) {
    }

    /**
     * Serializes each label to a JSON string with a fresh Gson instance, so the labels need no
     * Parcelable support.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(searchImageView))
        parcel.writeString(Gson().toJson(searchRetailerLabel))
        parcel.writeString(Gson().toJson(findShopNameLabel))
        parcel.writeString(Gson().toJson(retailerListLabel))
        // Hands the same parcel and flags to RetailerListView, so its data sits between the fourth
        // and sixth strings.
        retailerListView.writeToParcel(parcel, flags)
        parcel.writeString(Gson().toJson(notFindingRetailerLabel))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<SearchRetailerScreen> {
        override fun createFromParcel(parcel: Parcel): SearchRetailerScreen {
            return SearchRetailerScreen(parcel)
        }

        override fun newArray(size: Int): Array<SearchRetailerScreen?> {
            return arrayOfNulls(size)
        }
    }


}
