/*
 * Holds a show flag and a nested DistrictLabel, serialized into one Parcel with the flag first and
 * then the label's own int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DistrictView(
    val show: Boolean,
    @SerializedName("DistrictLabel")
    val districtLabel: DistrictLabel
):Parcelable {
    /**
     * Reads the view's flag int first and then hands the same parcel to DistrictLabel's creator
     * for the next int. This order must match writeToParcel, or the two flags are swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() !=0,
        DistrictLabel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(show) 1 else 0)
        // Appends the label's flag right after this view's flag, with the same flags value, so
        // that for example show=true and label show=false give ints 1 then 0.
        districtLabel.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictView> {
        override fun createFromParcel(parcel: Parcel): DistrictView {
            return DistrictView(parcel)
        }

        override fun newArray(size: Int): Array<DistrictView?> {
            return arrayOfNulls(size)
        }
    }
}
