/*
 * Holds a favourited FAQ as a parcelable value, built from a FAQ or read back from a Parcel in the
 * order id, title, _id.
 */
package com.welvibex.torvaTro.base.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.base.model.FAQ

data class FavoriteFAQ(var faqId: String, var faqTitle: String?, var _id: String? = "") :
    Parcelable {
    /**
     * A null FAQ id becomes an empty faqId, while _id keeps the null.
     */
    constructor(faq: FAQ) : this(faq.id ?: "", faq.title, faq.id)

    /**
     * Fields are read in the same order writeToParcel writes them, and faqId is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faqId)
        parcel.writeString(faqTitle)
        parcel.writeString(_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteFAQ> = object : Parcelable.Creator<FavoriteFAQ> {
            override fun createFromParcel(parcel: Parcel): FavoriteFAQ {
                return FavoriteFAQ(parcel)
            }

            override fun newArray(size: Int): Array<FavoriteFAQ?> {
                return arrayOfNulls(size)
            }
        }
    }
}
