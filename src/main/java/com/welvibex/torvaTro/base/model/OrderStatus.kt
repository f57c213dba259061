/*
 * Holds an order status as an icon key and a display name. It maps the key to a drawable resource
 * and parcels both strings in a fixed order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.qrcode.tocase.R

/**
 * Basic order tracking status (shipped, pending, done or canceled)
 */
class OrderStatus(var icon: String? = null, var statusName: String? = null): Parcelable {

    /**
     * Matching is exact and case-sensitive, so null or any other key, for example "shipped",
     * yields 0, which means no drawable.
     */
    val iconDrawableId: Int
        get() =
            when(icon) {
                "Shipped" -> R.drawable.icon_orders_shipped
                "Canceled" -> R.drawable.icon_orders_canceled
                "Done" -> R.drawable.icon_orders_delivered
                "Pending" -> R.drawable.icon_orders_pending
                else -> 0
            }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(icon)
            writeString(statusName)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderStatus> = object: Parcelable.Creator<OrderStatus> {
            override fun newArray(size: Int): Array<OrderStatus?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): OrderStatus {
                // Reads icon and then statusName, the same order in which writeToParcel writes
                // them, and either value may be null.
                return OrderStatus(source.readString(), source.readString())
            }

        }
    }

}
