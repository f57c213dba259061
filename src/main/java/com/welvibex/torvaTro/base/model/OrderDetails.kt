package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Order detail info (extends the order header with its line items)
 */
class OrderDetails : HeaderOrderDetails() {
    var lineItems: ArrayList<OrderLineItem> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole order, header fields and line items included, is written as its JSON, the
        // form it is read from; createFromParcel parses it back.
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = object : Parcelable.Creator<OrderDetails>{
            override fun newArray(size: Int): Array<OrderDetails?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OrderDetails {
                return Gson().fromJson(parcel.readString(), OrderDetails::class.java)
            }
        }
    }
}
