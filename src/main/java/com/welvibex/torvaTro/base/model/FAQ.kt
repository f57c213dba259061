/*
 * Holds an FAQ entry that crosses a Parcel as id, title and a favourite flag written as 1 or 0. A
 * saved favourite record converts into an entry that is already marked favourite.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.base.data.remote.FavoriteFAQ

/**
 * One FAQ entry as the FAQ lists return it; the answer is loaded separately as FAQDetails.
 */
class FAQ(var id: String? = null, var title: String? = null, var isFavorite: Boolean = false) : Parcelable {

    /**
     * A saved favourite always gives isFavorite = true and takes its id and title from faqId and
     * faqTitle.
     */
    constructor(favorite: FavoriteFAQ) : this(favorite.faqId, favorite.faqTitle, true)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FAQ> {
        /**
         * Fields are read in write order, and only 1 maps back to true, so any other int gives
         * false.
         */
        override fun createFromParcel(parcel: Parcel) = FAQ(parcel.readString(), parcel.readString(), parcel.readInt() == 1)
        override fun newArray(size: Int): Array<FAQ?> = arrayOfNulls(size)
    }
}
