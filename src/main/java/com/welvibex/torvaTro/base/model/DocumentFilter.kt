/*
 * Holds one selectable filter option, made of an id, a display label and a document count kept as
 * text, and passes it between Android components as a Parcelable. The fields are written and read
 * in the same order: id, label, count.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

class DocumentFilter(
    var id: String? = null,
    var label: String = "",
    var numberOfDocs: String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.label)
        dest.writeString(this.numberOfDocs)
    }

    companion object CREATOR : Parcelable.Creator<DocumentFilter> {
        override fun createFromParcel(parcel: Parcel): DocumentFilter {
            // label is read with !!, so a parcel holding null in that slot throws; writeToParcel
            // never writes null there because label is non-null.
            return DocumentFilter(parcel.readString(), parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<DocumentFilter?> {
            return arrayOfNulls(size)
        }
    }
}
