/*
 * Carries a tip title, description and optional tip list between Android components through a
 * Parcel. writeToParcel and createFromParcel must mirror each other: two strings, then a 1/0 list
 * marker, then the size and each TipContent.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class FlexibleBlocksContent(
    val tipTitle: String? = null,
    val tipDescription: String? = null,
    val tip: List<TipContent>? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<FlexibleBlocksContent> {
        /**
         * Reads fields in the exact order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): FlexibleBlocksContent {
            return FlexibleBlocksContent(
                parcel.readString(),
                parcel.readString(),
                // A zero marker means the list was written as null
                if (parcel.readInt() != 0) {
                    mutableListOf<TipContent>().apply {
                        // The size comes before the items; for example, 2 reads two TipContent
                        // entries.
                        val size = parcel.readInt()
                        for (i in 0 until size)
                            this.add(TipContent.CREATOR.createFromParcel(parcel))
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<FlexibleBlocksContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.tipTitle)
        parcel.writeString(this.tipDescription)
        // A null list writes only marker 0, so it reads back as null, not an empty list.
        tip?.let { it ->
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
