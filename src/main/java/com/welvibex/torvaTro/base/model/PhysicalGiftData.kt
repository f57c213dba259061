/*
 * Holds a physical gift's optional details and writes them into an Android Parcel so they can be
 * passed between components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class PhysicalGiftData(
    val giftName: String? = null,
    val giftUnitPrice: Double? = null,
    val giftImage: String? = null,
    val giftDescription: String? = null,
    val giftSubCategory: ArrayList<String>? = null,
    val quantity: Int? = null,
    val expiryDate: String? = null
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giftName)
        // Writes 1 followed by the double when a price exists, or only 0 when it is null. For
        // example, a price of 4.5 is written as 1 and then 4.5.
        dest.writeInt(giftUnitPrice?.let { if (giftUnitPrice != null)  1 else 0 } ?: 0)
        giftUnitPrice?.let { dest.writeDouble(it) }
        dest.writeString(giftImage)
        dest.writeString(giftDescription)
        dest.writeStringList(giftSubCategory)
        dest.writeInt(quantity?.let { if(quantity !=null ) 1 else 0 } ?: 0)
        quantity?.let { dest.writeInt(it) }
        dest.writeString(expiryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhysicalGiftData> {
        override fun createFromParcel(parcel: Parcel): PhysicalGiftData {
            return PhysicalGiftData(parcel)
        }

        override fun newArray(size: Int): Array<PhysicalGiftData?> {
            return arrayOfNulls(size)
        }
    }

}
