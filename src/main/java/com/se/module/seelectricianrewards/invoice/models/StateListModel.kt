/*
 * Pairs a state's name with its "_id" as Gson maps them from JSON, and makes the pair Parcelable.
 * writeToParcel puts mStateName before id, and createFromParcel reads them back in that order.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StateListModel(
    @SerializedName("stateName")
    var mStateName: String? = null,
    @SerializedName("_id")
    var id: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mStateName)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateListModel> {
        /**
         * Both values go through readString, so nulls survive the round trip. newArray only
         * allocates an array of nulls of the requested size for the framework to fill.
         */
        override fun createFromParcel(parcel: Parcel): StateListModel {
            return StateListModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StateListModel?> {
            return arrayOfNulls(size)
        }
    }
}
