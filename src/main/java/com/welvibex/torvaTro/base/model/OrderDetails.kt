package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Order detail info (extends the order header with its line items)
 */
class OrderDetails : HeaderOrderDetails() {
    var lineItems: ArrayList<OrderLineItem> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this marker int is written; createFromParcel reads it back and builds a new empty
        // instance.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = object : Parcelable.Creator<OrderDetails>{
            override fun newArray(size: Int): Array<OrderDetails?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OrderDetails {
                // Consumes the marker int so the parcel position stays aligned with what
                // writeToParcel wrote.
                parcel.readInt()
                return OrderDetails()
            }
        }
    }
}
