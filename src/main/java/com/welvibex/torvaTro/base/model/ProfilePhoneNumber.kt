/*
 * Holds a phone directory entry whose children can nest further entries, and hand-codes its
 * Android Parcel form. writeToParcel and CREATOR.createFromParcel must keep the same field order.
 * Each nullable list or Boolean is preceded by an int presence flag, and children recurse through
 * the same pair of methods.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class ProfilePhoneNumber(
    var title: String?,
    var children: ArrayList<ProfilePhoneNumber>?,
    var pictureUrl: String?,
    var phoneExtension: String?,
    var phoneNumber: String?,
    var phoneInfo: String? = null,
    val emergency: Boolean? = false
) : Parcelable {

    fun getFullPhoneNumber(): String {
        // The extension is joined with no separator, so number "5551234" and extension "12" give
        // "555123412". A null number leaves only the extension, or an empty string.
        var fullPhoneNumber = phoneNumber.orEmpty()
        if (!phoneExtension.isNullOrBlank())
            fullPhoneNumber += phoneExtension
        return fullPhoneNumber
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the flag so the reader knows exactly how many child records to read
            // back.
            parcel.writeInt(children!!.size)
            for (c in children!!) {
                c.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(pictureUrl)
        parcel.writeString(phoneExtension)
        parcel.writeString(phoneNumber)
        parcel.writeString(phoneInfo)
        if (emergency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emergency) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfilePhoneNumber> {
        override fun createFromParcel(parcel: Parcel): ProfilePhoneNumber {
            val title = parcel.readString()
            var children: ArrayList<ProfilePhoneNumber>? = null
            // A presence flag precedes the list size
            val hasChildren = parcel.readInt()
            if (hasChildren != 0) {
                val listSize = parcel.readInt()
                children = ArrayList(listSize)
                for (i in 0 until listSize) {
                    // Each recursive call reads one whole child, nested children included, before
                    // the next child begins.
                    children.add(CREATOR.createFromParcel(parcel))
                }
            }
            val pictureUrl = parcel.readString()
            val phoneExtension = parcel.readString()
            val phoneNumber = parcel.readString()
            val phoneInfo = parcel.readString()
            // The second readInt only runs when the flag is nonzero, matching the writer, which
            // skips the value int when emergency is null.
            val emergency = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return ProfilePhoneNumber(title, children, pictureUrl, phoneExtension, phoneNumber, phoneInfo, emergency)
        }

        override fun newArray(size: Int): Array<ProfilePhoneNumber?> {
            return arrayOfNulls(size)
        }

    }
}
