/*
 * Carries a nullable text and external URL through a Parcel: writeToParcel writes the two strings
 * in order, and the private constructor reads them back in that same order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class SubSegmentLinks(
    val text: String? = null,
    val externalUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
            return 0
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(externalUrl)
    }


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubSegmentLinks> {
            override fun createFromParcel(source: Parcel): SubSegmentLinks =
                SubSegmentLinks(source)

            override fun newArray(size: Int): Array<SubSegmentLinks?> =
                arrayOfNulls(size)
        }
    }

    /**
     * The reads must keep writeToParcel's order, text then externalUrl, or the two fields swap.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString()
    )
}
