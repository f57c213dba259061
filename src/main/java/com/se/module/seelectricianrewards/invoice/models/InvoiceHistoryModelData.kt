/*
 * Wraps a count and a list of invoice details parsed from JSON and moves them through a Parcel.
 * The count is written with a presence flag, then the list as its size followed by each element,
 * and the Parcel constructor reads them back in that order.
 */
package com.se.module.seelectricianrewards.invoice.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceHistoryModelData(
    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("data")
    var data: ArrayList<InvoiceDetailsModel> = arrayListOf()) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            arrayListOf<InvoiceDetailsModel>().apply {
                // Holds the element count that writeToParcel wrote; 0 leaves the list empty, while
                // 2 reads exactly two InvoiceDetailsModel objects in a row.
                var size = parcel.readInt()
                for (i in 0 until size)
                    add(parcelableCreator<InvoiceDetailsModel>().createFromParcel(parcel))
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        count.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceHistoryModelData> {
        override fun createFromParcel(parcel: Parcel): InvoiceHistoryModelData {
            return InvoiceHistoryModelData(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceHistoryModelData?> {
            return arrayOfNulls(size)
        }
    }
}
