/*
 * Holds on, off and total counts plus a list of SellerModel entries, filled by Gson from the JSON
 * keys shown and passed between Android components as a Parcelable. Each nullable count is written
 * as a presence flag followed by its value, and the list as a size followed by each entry.
 * createFromParcel reads these back in exactly that order.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ResponseRetailerDistributor(
        @SerializedName("onCount")
        var onCount: Int? = null,
        @SerializedName("offCount")
        var offCount: Int? = null,
        @SerializedName("count")
        var count: Int? = null,
        @SerializedName("data")
        var data: ArrayList<SellerModel> = ArrayList<SellerModel>()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, onCount 5 writes 1 then 5, while null writes only 0, so the reader reads a
        // second int only after a nonzero flag.
        onCount.also { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        offCount.also { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        count.also { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.run {
            writeInt(data.size)
            data.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseRetailerDistributor> {
        override fun createFromParcel(parcel: Parcel): ResponseRetailerDistributor {
            return ResponseRetailerDistributor(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.run {
                        // The size written first sets how many entries are read; a size of 0 gives
                        // an empty list, never null, which matches the default.
                        val size = readInt()
                        val list = ArrayList<SellerModel>(size)
                        for (i in 0 until size) list.add(SellerModel.CREATOR.createFromParcel(parcel))
                        list
                    }
            )
        }

        override fun newArray(size: Int): Array<ResponseRetailerDistributor?> {
            return arrayOfNulls(size)
        }
    }
}
