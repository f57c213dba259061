/*
 * Wraps a list of redemptions together with a count, which Gson reads from the "count" and "data"
 * keys. It parcels the list as a size prefix followed by each Redemption written inline.
 */
package com.se.module.seelectricianrewards.rewards.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedemptionModelData(

    @field:SerializedName("count")
    var count: Int? = null,

    @field:SerializedName("data")
    var data: ArrayList<Redemption> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag (0 or 1) precedes the count
        val count = count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        // The size is written before the elements so the reader knows how many Redemption records
        // to pull; an empty list writes just 0.
        parcel.writeInt(data.size)
        for (redemption in data) {
            redemption.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedemptionModelData> {
        override fun createFromParcel(parcel: Parcel): RedemptionModelData {
            // Reads mirror the writes: the count flag, the optional count, the list size, then
            // that many records.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<Redemption>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<Redemption>().createFromParcel(parcel))
            }
            return RedemptionModelData(count, list)
        }

        override fun newArray(size: Int): Array<RedemptionModelData?> {
            return arrayOfNulls(size)
        }
    }
}
