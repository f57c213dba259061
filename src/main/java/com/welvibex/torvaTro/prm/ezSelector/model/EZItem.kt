/*
 * Holds one item's designation, catalog number, quantity and GTIN, all nullable, and makes it
 * parcelable. The private constructor reads the fields in exactly the order `writeToParcel` writes
 * them. Changing the order in one place without the other would shift the values.
 */
package com.welvibex.torvaTro.prm.ezSelector.model

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.utils.KParcelable
import com.welvibex.torvaTro.utils.readIntNullable
import com.welvibex.torvaTro.utils.readStringNullable
import com.welvibex.torvaTro.utils.writeIntNullable
import com.welvibex.torvaTro.utils.writeStringNullable

data class EZItem (
    var designation: String? = null,
    var catalogNo: String? = null,
    var quantity: Int? = null,
    var gtin: String? = null
) : KParcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readStringNullable(),
        parcel.readStringNullable(),
        parcel.readIntNullable(),
        parcel.readStringNullable()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringNullable(designation)
        dest.writeStringNullable(catalogNo)
        dest.writeIntNullable(quantity)
        dest.writeStringNullable(gtin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EZItem> = object : Parcelable.Creator<EZItem> {
            override fun createFromParcel(source: Parcel): EZItem = EZItem(source)

            override fun newArray(size: Int): Array<EZItem?> = arrayOfNulls(size)
        }
    }
}
