/*
 * Carries one additional bill-of-materials entry between Android components by flattening it into
 * a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step field for field. They use
 * the same order, and for the two nullable numbers a 0/1 presence flag comes before the value.
 * Adding, removing or reordering a field means editing both methods alike.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcel
import android.os.Parcelable

data class AdditionalBomCategory (

    val bomCategoryId: Int = 0,
    val reference: String? = null,
    val description: String? = null,
    val quantity: String? = null,
    val price: String? = null,
    val categoryName: String? = null,
    val savedState: Int = 0,
    val additionalBOMEntryId: Int? = null,
    val discount: Double? = null,
    val eanReference: String? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bomCategoryId)
        parcel.writeString(reference)
        parcel.writeString(description)
        parcel.writeString(quantity)
        parcel.writeString(price)
        parcel.writeString(categoryName)
        parcel.writeInt(savedState)
        // A lone 0 marks null, while 1 is followed by the value, so null stays distinct from any
        // real id without using a sentinel number.
        if (additionalBOMEntryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalBOMEntryId)
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        parcel.writeString(eanReference)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalBomCategory> {

        /**
         * Reads in exactly the write order: a flag of 1 followed by 42 gives additionalBOMEntryId
         * = 42, while a flag of 0 reads no value at all.
         */
        override fun createFromParcel(parcel: Parcel): AdditionalBomCategory {
            return AdditionalBomCategory(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdditionalBomCategory?> {
            return arrayOfNulls(size)
        }
    }
}
