/*
 * Tip text plus an optional list of links, flattened into a Parcel and rebuilt from it. The writer
 * and CREATOR must agree on field order and on the flag written before the list.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class TipContent(
    val title: String? = null,
    val description: String? = null,
    val link: List<TipLink>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A flag of 0 marks a null list. A flag of 1 marks a present list, followed by its size
        // and each link, so empty and null lists stay distinct.
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(link.size)
            for (tipLink in link) {
                tipLink.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipContent> {
        override fun createFromParcel(parcel: Parcel): TipContent {
            val title = parcel.readString()
            val description = parcel.readString()
            // Example: flag 1 and size 2 read two TipLink entries in a row. Flag 0 skips the size
            // and yields null.
            val null_item = parcel.readInt()
            val links = if (null_item == 0) null else {
                val link_size = parcel.readInt()
                val links_tmp = ArrayList<TipLink>(link_size)
                for (i in 0..link_size - 1) {
                    links_tmp.add(kotlinx.parcelize.parcelableCreator<TipLink>().createFromParcel(parcel))
                }
                links_tmp
            }
            return TipContent(title, description, links)
        }

        override fun newArray(size: Int): Array<TipContent?> {
            return arrayOfNulls(size)
        }
    }
}
