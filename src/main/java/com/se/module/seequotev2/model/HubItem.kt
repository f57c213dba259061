/*
 * Describes one hub entry and passes it through an Android Parcel. writeToParcel and the Parcel
 * constructor must agree field by field on order. The nullable Int ids travel as a presence marker
 * followed by the value only when present. Strings go through writeString and readString, which
 * carry null values.
 */
package com.se.module.seequotev2.model

import android.os.Parcel
import android.os.Parcelable

data class HubItem(
    var name: String?,
    val viewType: Int,
    var quantity: Int = 0,
    var userDwellingRoomId: Int? = null,
    var userDwellingTypeId: Int? = null,
    var description: String? = null,
    var productId: Int = 0,
    val image: String? = null
): Parcelable {
    /**
     * Each nullable id first reads its marker; 0 means null and no value follows, otherwise the
     * next int is the id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(viewType)
        parcel.writeInt(quantity)
        // A room id of 5 is written as 1 then 5, while null is written as a lone 0. This keeps the
        // reader from consuming an extra int and shifting every later field.
        if (userDwellingRoomId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userDwellingRoomId!!)
        }

        if (userDwellingTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userDwellingTypeId!!)
        }

        parcel.writeString(description)
        parcel.writeInt(productId)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HubItem> {
        override fun createFromParcel(parcel: Parcel): HubItem {
            return HubItem(parcel)
        }

        override fun newArray(size: Int): Array<HubItem?> {
            return arrayOfNulls(size)
        }
    }
}
