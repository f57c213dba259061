/*
 * Carries one product line (designation, catalog number, quantity and GTIN, all optional) and
 * passes it through a Parcel. writeToParcel and the private constructor used by CREATOR must keep
 * the same field order. Quantity travels as an int flag plus a value so that null survives the
 * trip.
 */
package com.welvibex.torvaTro.base.model.ezSelector

import android.os.Parcel
import android.os.Parcelable

data class EZItem(
    var designation: String? = null,
    var catalogNo: String? = null,
    var quantity: Int? = null,
    var gtin: String? = null
): Parcelable {
    private constructor(parcel: Parcel): this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(designation)
        dest.writeString(catalogNo)
        // presence flag, followed by the value when set
        val quantity = quantity
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(gtin)
    }

    override fun describeContents(): Int = 0

    companion object{
        @JvmField
        val CREATOR = object: Parcelable.Creator<EZItem>{
            override fun createFromParcel(parcel: Parcel): EZItem = EZItem(parcel)
            override fun newArray(size: Int): Array<EZItem?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EZItem) return false

        if (designation != other.designation) return false
        if (catalogNo != other.catalogNo) return false
        if (quantity != other.quantity) return false
        if (gtin != other.gtin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = designation?.hashCode() ?: 0
        result = 31 * result + (catalogNo?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (gtin?.hashCode() ?: 0)
        return result
    }
}
