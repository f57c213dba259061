/*
 * Carries three integer counts, each defaulting to -1, and passes them between Android components
 * as a Parcelable. It does this by writing the three ints and reading them back in one fixed
 * order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model for order search menu
 */
class OrderSearchCount(var orderNumber: Int = -1, var proposalName: Int = -1, var poNumber: Int = -1): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(orderNumber)
            writeInt(proposalName)
            writeInt(poNumber)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderSearchCount> = object: Parcelable.Creator<OrderSearchCount> {
            override fun newArray(size: Int): Array<OrderSearchCount?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): OrderSearchCount {
                // Kotlin evaluates arguments left to right, so the reads match the write order:
                // orderNumber, then proposalName, then poNumber.
                return OrderSearchCount(source.readInt(), source.readInt(), source.readInt())
            }

        }
    }

}
