/*
 * Wraps a single show flag. Gson fills it from the property name, since no key is annotated, and a
 * parcel carries it as one int.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable

data class Note(
    val show: Boolean
) : Parcelable {
    /**
     * Any nonzero int reads as true, while writeToParcel emits only 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            return Note(parcel)
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }

}
