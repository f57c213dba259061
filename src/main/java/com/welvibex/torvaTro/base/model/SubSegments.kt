/*
 * Carries a segment with a title, a description and an optional list of SubSegmentLinks through a
 * Parcel; the id defaults to a fresh random UUID string.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class SubSegments(
    val id: String = UUID.randomUUID().toString(),
    val title: String? = null,
    val description: String? = null,
    val links: List<SubSegmentLinks>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        // A 0 or 1 flag marks a null list, so null and empty lists stay distinct; two links write
        // 1, 2, then each link's two strings.
        if (links == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            links.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubSegments> {
            override fun createFromParcel(source: Parcel): SubSegments =
                SubSegments(source)

            override fun newArray(size: Int): Array<SubSegments?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in write order; the id's !! holds for parcels this class wrote, since id is
     * non-null.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) {
            null
        } else {
            // Each link is rebuilt by SubSegmentLinks.CREATOR, which reads just the two strings
            // that link wrote.
            val num = `in`.readInt()
            ArrayList<SubSegmentLinks>(num).apply {
                for (i in 0 until num) {
                    add(SubSegmentLinks.CREATOR.createFromParcel(`in`))
                }
            }
        }
    )
}
