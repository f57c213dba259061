/*
 * Holds one delivery item's identifiers, check-in flags, quantities and issue map as a Parcelable
 * so Android can pass it through a Parcel. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order, so the two must always be changed together.
 */
package com.se.module.sedeliverynote.data.local.db.model

import android.os.Parcel
import android.os.Parcelable

data class MaterialDetails(
    var serialNumber: String? = null,
    var catalogNumber: String? = null,
    var productDescription: String? = null,
    var orderNumber: String? = null,
    var isChecked: Boolean = false,
    var isCheckedIn: Boolean = false,
    var isIssueRaised: Boolean? = null,
    var correctQuantity: Int? = null,
    var dateLastCheckedIn: Long? = null,
    var orderPONumber: String? = null,
    var itemNumber: String? = null,
    var orderedQuantity: Int? = null,
    var shippedQuantity: Int? = null,
    var issuesMap: Map<String, Pair<String, Int>>? = null,
) : Parcelable {
    /**
     * Reads each field in exactly the order writeToParcel writes it. Nullable values come through
     * readValue, so a written null reads back as null, and as? turns a value of an unexpected type
     * into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readHashMap(String::class.java.classLoader) as? Map<String, Pair<String, Int>>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(catalogNumber)
        parcel.writeString(productDescription)
        parcel.writeString(orderNumber)
        // Each of the two non-null flags takes one byte, 1 or 0. On reading, any non-zero byte
        // counts as true.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeByte(if (isCheckedIn) 1 else 0)
        // writeValue keeps null apart from false or zero, which writeByte or writeInt could not
        // do.
        parcel.writeValue(isIssueRaised)
        parcel.writeValue(correctQuantity)
        parcel.writeValue(dateLastCheckedIn)
        parcel.writeString(orderPONumber)
        parcel.writeString(itemNumber)
        parcel.writeValue(orderedQuantity)
        parcel.writeValue(shippedQuantity)
        parcel.writeMap(issuesMap)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterialDetails> {
        override fun createFromParcel(parcel: Parcel): MaterialDetails {
            return MaterialDetails(parcel)
        }

        /**
         * Every element starts as null. The framework uses this when it needs an array of this
         * type.
         */
        override fun newArray(size: Int): Array<MaterialDetails?> {
            return arrayOfNulls(size)
        }
    }
}
