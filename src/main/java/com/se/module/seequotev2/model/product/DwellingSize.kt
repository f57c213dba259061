/*
 * A selectable dwelling size that can be carried inside an Android Parcel. writeToParcel and
 * CREATOR must use the same field order, because a Parcel stores values without field names.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcel
import android.os.Parcelable

data class DwellingSize(
    val dwellingSizeId: Int,
    val dwellingTypeId: Int,
    val image: String?,
    var name: String,
    var localeName: String?,
    var isSelected:Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dwellingSizeId)
        parcel.writeInt(dwellingTypeId)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(localeName)
        // Stored as 1 or 0; reading treats any non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DwellingSize> {
        override fun createFromParcel(parcel: Parcel): DwellingSize {
            // Reads fields back in write order; the !! makes a null name throw.
            return DwellingSize(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DwellingSize?> {
            return arrayOfNulls(size)
        }
    }
}
