/*
 * Holds a parcelable copy of the Range fields used for favourites. writeToParcel writes seven
 * strings in declaration order, and createFromParcel reads them back by position, so both
 * sequences must stay aligned.
 */
package com.welvibex.torvaTro.base.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.base.model.Range

data class FavoriteRange(
    var rangeId: String = "",
    var name: String = "",
    var description: String? = "",
    var pictureId: String? = "",
    var pictureUrl: String? = "",
    var _id: String? = "",
    var globalStatus: String? = "",
) : Parcelable {

    /**
     * A null rangeId becomes the empty string for rangeId, while _id receives rangeId unchanged
     * and may stay null. picture maps to pictureUrl.
     */
    constructor(range: Range) : this(
        range.rangeId ?: "",
        range.rangeName,
        range.shortDescription,
        range.pictureId,
        range.picture,
        range.rangeId,
        range.globalStatus
    )


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteRange> =
            object : Parcelable.Creator<FavoriteRange> {
                // Only the first two reads are asserted non-null, matching rangeId and name, the
                // only non-null fields; the other reads accept null.
                override fun createFromParcel(parcel: Parcel): FavoriteRange {
                    return FavoriteRange(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()

                    )
                }

                override fun newArray(size: Int): Array<FavoriteRange?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here sets the layout that createFromParcel above reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(rangeId)
            writeString(name)
            writeString(description)
            writeString(pictureId)
            writeString(pictureUrl)
            writeString(_id)
            writeString(globalStatus)
        }
    }

}
