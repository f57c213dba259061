/*
 * Date view model that Gson fills from JSON and Android can pass in a Parcel; the parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseDateView(
    val show: Boolean,
    @SerializedName("PurchaseDateLabel") val purchaseDateLabel: PurchaseDateLabel,
    @SerializedName("CalendarImageView") val calendarImageView: CalendarImageView
) : Parcelable {
    /**
     * Reads show as an int, so any nonzero value gives true, then both nested objects via
     * readValue; the casts fail if the order differs from writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(PurchaseDateView::class.java.classLoader) as PurchaseDateLabel,
        parcel.readValue(PurchaseDateView::class.java.classLoader) as CalendarImageView
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no boolean write here, so true goes in as 1 and false as 0.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(purchaseDateLabel)
        parcel.writeValue(calendarImageView)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator by the name CREATOR; newArray(3) returns three null slots.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseDateView> {
        override fun createFromParcel(parcel: Parcel): PurchaseDateView {
            return PurchaseDateView(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseDateView?> {
            return arrayOfNulls(size)
        }
    }
}
