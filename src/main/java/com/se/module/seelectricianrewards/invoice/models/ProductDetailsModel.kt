/*
 * Holds a product family, id and amount from JSON and parcels them as two strings followed by a
 * double. writeToParcel and the Parcel constructor share the order family, id, amount.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductDetailsModel(
    @SerializedName("family")
    private var mProductFamily: String? = null,

    @SerializedName("_id")
    private val mId: String? = null,

    @SerializedName("amount")
    private var mAmount: Double = 0.0
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readDouble()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mProductFamily)
        parcel.writeString(mId)
        parcel.writeDouble(mAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsModel> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsModel {
            return ProductDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsModel?> {
            return arrayOfNulls(size)
        }
    }


}
