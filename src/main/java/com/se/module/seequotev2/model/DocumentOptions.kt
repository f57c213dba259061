/*
 * Holds eight yes/no document choices and carries them through an Android Parcel. writeToParcel
 * writes each flag as the int 1 or 0 in declaration order, and the Parcel constructor reads them
 * back in that same order. CREATOR is the object Android calls to rebuild instances and arrays
 * from a Parcel.
 */
package com.se.module.seequotev2.model

import android.os.Parcel
import android.os.Parcelable

data class DocumentOptions(
    val isBom: Boolean,
    val isLabel: Boolean,
    val isSld: Boolean,
    val isSwb: Boolean,
    val isWithPrice: Boolean,
    val isCircuit: Boolean = false,
    val isReport: Boolean = false,
    val isDeclaration: Boolean = false
) : Parcelable {
    /**
     * Any nonzero int becomes true. Reads must follow writeToParcel's order exactly, or the flags
     * silently land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBom) 1 else 0)
        parcel.writeInt(if (isLabel) 1 else 0)
        parcel.writeInt(if (isSld) 1 else 0)
        parcel.writeInt(if (isSwb) 1 else 0)
        parcel.writeInt(if (isWithPrice) 1 else 0)
        parcel.writeInt(if (isCircuit) 1 else 0)
        parcel.writeInt(if (isReport) 1 else 0)
        parcel.writeInt(if (isDeclaration) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands off to the Parcel constructor. newArray returns all-null slots for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DocumentOptions> {
        override fun createFromParcel(parcel: Parcel): DocumentOptions {
            return DocumentOptions(parcel)
        }

        override fun newArray(size: Int): Array<DocumentOptions?> {
            return arrayOfNulls(size)
        }
    }
}
