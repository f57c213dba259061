/*
 * Carries one city entry parsed from JSON, where Gson maps cityName and _id, and moves it through
 * a Parcel as two strings. writeToParcel and the Parcel constructor both use name-then-id order,
 * so changing one without the other swaps the fields.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CityListModel(
    @SerializedName("cityName")
    var mCityName: String? = null,

    @SerializedName("_id")
    var id: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCityName)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it as the static creator field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CityListModel> {
        override fun createFromParcel(parcel: Parcel): CityListModel {
            return CityListModel(parcel)
        }

        override fun newArray(size: Int): Array<CityListModel?> {
            return arrayOfNulls(size)
        }
    }


}
