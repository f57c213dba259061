/*
 * Question option that Android can pass in a Parcel; localeName and isSelected are mutable, so the
 * chosen state is carried along when parcelled.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcel
import android.os.Parcelable

data class QuestionOptionMapping(
    val optionId: Int,
    val optionKey: String,
    var localeName: String?,
    var isSelected: Boolean = false
) :
    Parcelable {

    /**
     * Write order must match the read order in createFromParcel; the Boolean travels as an int, 1
     * or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(optionId)
        parcel.writeString(optionKey)
        parcel.writeString(localeName)
        parcel.writeInt(if (isSelected) 1 else 0) // Write the isSelected field
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuestionOptionMapping> {
        override fun createFromParcel(parcel: Parcel): QuestionOptionMapping {
            // optionKey is read with !!, so a parcel holding null at that position throws.
            return QuestionOptionMapping(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuestionOptionMapping?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionOptionMapping> = Creator()
    }
}
