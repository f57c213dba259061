/*
 * Carries a show flag and a StateLabel and moves them across an Android Parcel. The flag goes as
 * an int, and the label goes as a JSON string made by Gson.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class StateView(
    val show: Boolean,
    @SerializedName("StateLabel")
    val stateLabel: StateLabel
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. A nonzero int means true, so a
     * stored 1 gives show = true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        Gson().fromJson(parcel.readString(), StateLabel::class.java)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(Gson().toJson(stateLabel))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateView> {
        override fun createFromParcel(parcel: Parcel): StateView {
            return StateView(parcel)
        }

        override fun newArray(size: Int): Array<StateView?> {
            return arrayOfNulls(size)
        }
    }
}
