/*
 * Holds a picture's id, description and url, and writes them to a Parcel as three strings.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class Pictures (
    val id: String?,
    val description: String?,
    val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Pictures> {
        override fun createFromParcel(parcel: Parcel): Pictures {
            // Reads the strings in the order writeToParcel wrote them: id, description, url.
            // Changing the order on only one side would mix up the fields.
            return Pictures(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Pictures?> {
            return arrayOfNulls(size)
        }
    }

}
