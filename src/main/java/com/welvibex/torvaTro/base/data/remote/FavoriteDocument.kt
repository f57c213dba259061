/*
 * Holds a favourited document as a parcelable value, built either from a Document or from a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order: reference,
 * title, file count and files, modification date, id, then banner URL.
 */
package com.welvibex.torvaTro.base.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.base.model.Document

data class FavoriteDocument(
    var docReference: String,
    var docTitle: String,
    var files: List<FavoriteFile>,
    var docLastModificationDate: String? = "",
    var _id: String? = "",
    val bannerUrl: String? = null
) : Parcelable {

    /**
     * The document reference fills both docReference and _id.
     */
    constructor(doc: Document) : this(
        doc.reference,
        doc.title,
        FavoriteFile.convertList(doc.files),
        doc.lastModificationDate,
        doc.reference,
        doc.bannerUrl
    )

    /**
     * Reading must mirror writeToParcel field for field, and reference and title are asserted
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<FavoriteFile>().also { list ->
            val count = parcel.readInt()
            // Files are read one by one using the count written before them, so a count of 2 reads
            // exactly two FavoriteFile entries.
            repeat(count) { list.add(FavoriteFile.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(docReference)
        dest.writeString(docTitle)
        dest.writeInt(files.size)
        files.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(docLastModificationDate)
        dest.writeString(_id)
        dest.writeString(bannerUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteDocument> {
            override fun createFromParcel(parcel: Parcel): FavoriteDocument = FavoriteDocument(parcel)
            override fun newArray(size: Int): Array<FavoriteDocument?> = arrayOfNulls(size)
        }
    }
}
