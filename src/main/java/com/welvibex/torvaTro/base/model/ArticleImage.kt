/*
 * Carries an article picture's URL and alt text across a Parcel by hand: writeToParcel writes url
 * and then altText, and CREATOR reads them back in that same order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The picture of an article and its alternative text.
 */
data class ArticleImage(val url: String? = null, val altText: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(altText)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ArticleImage> {
        /**
         * The reads follow the write order, so swapping them would exchange url and altText.
         */
        override fun createFromParcel(parcel: Parcel) = ArticleImage(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ArticleImage?> = arrayOfNulls(size)
    }
}
