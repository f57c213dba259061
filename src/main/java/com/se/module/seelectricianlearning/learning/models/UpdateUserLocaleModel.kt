/*
 * Holds one locale string, which Gson maps to the JSON key "loc" and Android parcels carry as a
 * single string.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateUserLocaleModel(
    @SerializedName("loc")
    val loc: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateUserLocaleModel> {
        override fun createFromParcel(parcel: Parcel): UpdateUserLocaleModel {
            // loc is non-null, so writeToParcel always writes a string here, and the !! throws if
            // a parcel holds a null in its place.
            return UpdateUserLocaleModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateUserLocaleModel?> {
            return arrayOfNulls(size)
        }
    }

}
