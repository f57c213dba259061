/*
 * Holds one digital gift's details as an Android Parcelable, so it can be written to and rebuilt
 * from a Parcel. The secondary constructor, used by CREATOR, rebuilds the object by reading the
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class DigitalGiftData(
    val giftName: String? = null,
    val giftUnitPrice: Double? = null,
    val giftImage: String? = null,
    val giftDescription: String? = null,
    val giftSubCategory: ArrayList<String>? = null,
    val quantity: Int? = null,
    val expiryDate: String? = null
) : Parcelable {
    /**
     * Each nullable number first reads its flag int. A 0 yields null without reading a value, so
     * the next read stays aligned with what the writer produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {

    }

    // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giftName)
        if (giftUnitPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(giftUnitPrice)
        }
        dest.writeString(giftImage)
        dest.writeString(giftDescription)
        // createStringArrayList reads the list back and returns null when a null list was written
        // here.
        dest.writeStringList(giftSubCategory)
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(expiryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, and naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<DigitalGiftData> {
        override fun createFromParcel(parcel: Parcel): DigitalGiftData {
            return DigitalGiftData(parcel)
        }

        override fun newArray(size: Int): Array<DigitalGiftData?> {
            return arrayOfNulls(size)
        }
    }
}
