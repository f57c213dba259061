/*
 * Device record that Gson maps by the annotated keys and Android can pass as a Parcelable.
 * writeToParcel writes the three strings in the order the Parcel constructor reads them back, and
 * CREATOR rebuilds instances from that constructor, so all three must keep the same order.
 */
package com.se.module.seequotev2.model.quote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomDevice(
    @SerializedName("referenceNumber")
    val referenceNumber: String,

    @SerializedName("productType")
    val productType: String,

    @SerializedName("description")
    val description: String
) : Parcelable {
    /**
     * Throws NullPointerException if any of the three strings read from the parcel is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNumber)
        parcel.writeString(productType)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomDevice> {
        override fun createFromParcel(parcel: Parcel): CustomDevice {
            return CustomDevice(parcel)
        }

        override fun newArray(size: Int): Array<CustomDevice?> {
            return arrayOfNulls(size)
        }
    }
}
