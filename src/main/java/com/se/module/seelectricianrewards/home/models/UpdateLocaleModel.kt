/*
 * Carries a single locale string, mapped by Gson to the "loc" key, through a Parcel; the Parcel
 * constructor asserts that the string it reads is non-null, which holds for anything writeToParcel
 * wrote because loc is non-nullable.
 */
package com.se.module.seelectricianrewards.home.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateLocaleModel(
    @SerializedName("loc")
    var loc: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateLocaleModel> {
        override fun createFromParcel(parcel: Parcel): UpdateLocaleModel {
            return UpdateLocaleModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdateLocaleModel?> {
            return arrayOfNulls(size)
        }
    }
}
