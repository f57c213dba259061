/*
 * Holds a visibility flag with a retailer label and an invoice id, and lets them travel as a
 * Parcelable through CREATOR. The two objects go through Parcel.writeValue and readValue, which
 * accept only types a Parcel can write, such as Parcelable or Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetailerViewLayout(
    val show: Boolean,
    @SerializedName("RetailerLabel")
    val retailerLabel: RetailerLabel,
    @SerializedName("InvoiceId")
    val invoiceId: InvoiceId
) : Parcelable {
    /**
     * Reads back in the same order writeToParcel writes: flag, retailer label, then invoice id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(RetailerViewLayout::class.java.classLoader) as RetailerLabel,
        parcel.readValue(RetailerViewLayout::class.java.classLoader) as InvoiceId
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(retailerLabel)
        parcel.writeValue(invoiceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetailerViewLayout> {
        override fun createFromParcel(parcel: Parcel): RetailerViewLayout {
            return RetailerViewLayout(parcel)
        }

        override fun newArray(size: Int): Array<RetailerViewLayout?> {
            return arrayOfNulls(size)
        }
    }
}
