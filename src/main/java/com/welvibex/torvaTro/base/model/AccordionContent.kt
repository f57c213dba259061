/*
 * Parcelable holder of an optional title and an optional list of SubSegments, written and read by
 * hand so the parcel keeps a null list apart from an empty one. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: title, presence flag, size, then each item.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class AccordionContent(
    val title: String? = null,
    val subsegments: List<SubSegments>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // 0 marks a null list, 1 a list followed by its size and items
        if (subsegments == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(subsegments.size)
            subsegments.forEach {
                    // Items go inline through SubSegments' own writeToParcel with no per-item null
                    // marker, so the reader must call SubSegments.CREATOR directly, once per
                    // counted item.
                    it.writeToParcel(dest, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<AccordionContent> {
        override fun createFromParcel(parcel: Parcel): AccordionContent {
            val title = parcel.readString()
            val subsegments = if (parcel.readInt() == 0) {
                null
            }else{
                val size = parcel.readInt()
                ArrayList<SubSegments>(size).apply {
                    repeat(size) {
                        add(SubSegments.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return AccordionContent(title, subsegments)
        }

        override fun newArray(size: Int): Array<AccordionContent?> {
            return arrayOfNulls(size)
        }
    }
}
