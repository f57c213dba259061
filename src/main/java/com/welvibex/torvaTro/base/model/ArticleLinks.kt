package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A link under an article: the label shown and the external URL it opens.
 */
data class ArticleLinks(val title: String? = null, val externalUrl: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(externalUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ArticleLinks> {
        override fun createFromParcel(parcel: Parcel) = ArticleLinks(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ArticleLinks?> = arrayOfNulls(size)
    }
}
