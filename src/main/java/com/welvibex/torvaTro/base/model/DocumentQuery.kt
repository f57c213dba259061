/*
 * Pairs a DocumentType with the value searched for and writes both to a parcel as strings, storing
 * the enum by its name.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class DocumentQuery(val type: DocumentType, val value: String): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        dest.writeString(this.value)
    }

    companion object CREATOR : Parcelable.Creator<DocumentQuery> {
        override fun createFromParcel(parcel: Parcel): DocumentQuery {
            // valueOf throws IllegalArgumentException when the stored name matches no DocumentType
            // constant, so the written names must match the current constants.
            return DocumentQuery(DocumentType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentQuery?> {
            return arrayOfNulls(size)
        }
    }
}
