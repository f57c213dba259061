/*
 * Holds one chosen filter value with its display labels and passes it through Android parcels.
 * writeToParcel and the private constructor handle the six fields in the same order, so they must
 * change together. CREATOR hands each incoming parcel to that constructor.
 */
package com.welvibex.torvaTro.product.list.filter.model

import android.os.Parcel
import android.os.Parcelable

import com.welvibex.torvaTro.base.model.Filter
import com.welvibex.torvaTro.utils.KParcelable

data class FilterSelection(
    val header: String,
    val subHeader: String? = null,
    val name: String,
    val charId: String,
    val valueId: String,
    val tabCharId: String?
) : KParcelable {

    /**
     * Builds a new Filter on each read, passing tabCharId second and valueId third.
     */
    val filter
        get() = Filter(charId, tabCharId, valueId)

    /**
     * The let only sequences the remaining writes after header, and the method returns Unit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(header).let {
        parcel.writeString(subHeader)
        parcel.writeString(name)
        parcel.writeString(charId)
        parcel.writeString(valueId)
        parcel.writeString(tabCharId)
    }

    /**
     * A null read back for a non-null field becomes an empty string; a null subHeader or
     * tabCharId survives a parcel round trip.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
        // expects it.
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSelection> =
            object : Parcelable.Creator<FilterSelection> {
                override fun createFromParcel(source: Parcel): FilterSelection = FilterSelection(source)

                override fun newArray(size: Int): Array<FilterSelection?> = arrayOfNulls(size)
            }
    }
}
