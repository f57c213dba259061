/*
 * Holds a product's short description and id from JSON, both private, and parcels them as two
 * strings. writeToParcel writes the description and then the id, and the Parcel constructor passes
 * its reads by position in that same order.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("shortDescription")
    private var mShortDescription: String? = null,

    @SerializedName("_id")
    private var mId: String? = null

) : Parcelable {
    /**
     * The reads follow the order of the constructor parameters, so the description must come
     * first.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mShortDescription)
        parcel.writeString(mId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }


}
