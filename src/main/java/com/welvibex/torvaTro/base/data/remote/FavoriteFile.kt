/*
 * Builds a parcelable snapshot of a DocumentFile's identity and metadata so it can be passed
 * between Android components. writeToParcel writes five strings in field order, and CREATOR reads
 * them back in that same order.
 */
package com.welvibex.torvaTro.base.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.base.model.DocumentFile

data class FavoriteFile(
    val fileId: String = "",
    val fileName: String = "",
    val fileExtension: String = "",
    val fileSize: String = "",
    val reference: String = ""
) : Parcelable {

    /**
     * A null filesize becomes the empty string, because fileSize is non-null.
     */
    constructor(file: DocumentFile) : this(
        file.id, file.filename, file.extension, file.filesize ?: "", file.reference
    )

    companion object {
        // Maps each item to a FavoriteFile and keeps the input order; an empty input gives an
        // empty list.
        fun convertList(items: List<DocumentFile>): List<FavoriteFile> {
            val fileList = ArrayList<FavoriteFile>(items.size)
            for (file in items)
                fileList.add(FavoriteFile(file))
            return fileList
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteFile> = object : Parcelable.Creator<FavoriteFile> {
            // The non-null assertions hold for parcels written by writeToParcel, because every
            // field is a non-null String. Reordering the reads or the writes would silently swap
            // fields.
            override fun createFromParcel(parcel: Parcel): FavoriteFile {
                return FavoriteFile(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FavoriteFile?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(fileId)
            writeString(fileName)
            writeString(fileExtension)
            writeString(fileSize)
            writeString(reference)
        }
    }
}
