/*
 * Holds one FAQ entry with its answer, favorite flag and optional attachments, read from JSON
 * through Gson and passed between Android components as a Parcelable. Each attachment is also a
 * DownloadableFile whose title maps to a file under ApiConst.CC_FILE_PATH. Attachments are written
 * inside the entry's own parcel, so writing and reading must keep the same field order.
 */
package com.welvibex.torvaTro.base.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.download.DownloadableFile
import java.io.File

class FAQDetails(
        @SerializedName("_id")
        var id: String? = null,
        var title: String? = null,
        var answer: String? = null,
        var isFavorite: Boolean = false,
        var attachmentList: ArrayList<AttachmentItem>? = null
) : Parcelable {
    /**
     * Returns false for a null or empty list. Otherwise it returns true only when every attachment
     * has both a non-empty title and a non-empty link, so one incomplete item fails the whole
     * check.
     */
    fun hasValidAttachment(): Boolean {
        if (attachmentList.isNullOrEmpty()) {
            return false
        }
        return attachmentList!!.all { !it.title.isNullOrEmpty() && !it.link.isNullOrEmpty() }
    }

    override fun describeContents() = 0

    class AttachmentItem(
            var link: String? = null,
            @SerializedName("size")
            var attachmentSize: String? = null,
            var title: String? = null
    ) : DownloadableFile, Parcelable {

        override val file: File? get() = if (title.isNullOrEmpty()) null else fileInBaseFolder(title!!)

        /**
         * Returns the file only if its canonical path starts with the base path plus a separator.
         * A title such as ../x.pdf resolves outside the base folder and yields null.
         */
        private fun fileInBaseFolder(name: String): File? {
            val base = File(ApiConst.CC_FILE_PATH, "").canonicalPath
            val basePrefix = if (base.endsWith(File.separator)) base else base + File.separator
            val file = File(ApiConst.CC_FILE_PATH, name)
            return if (file.canonicalPath.startsWith(basePrefix)) file else null
        }

        override val fileName get() = title.orEmpty()

        /**
         * Takes the text after the last dot and prefixes a dot, so report.v2.pdf gives .pdf. A
         * null title gives an empty string.
         */
        override val fileExtension get() = title?.split(".")?.let { it[it.size - 1] }?.let { ".$it" }.orEmpty()

        /**
         * A missing or non-numeric size string falls back to 0.
         */
        override val fileSize get() = attachmentSize?.toLongOrNull() ?: 0L

        override val uri: Uri get() = Uri.parse(link)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(link)
                writeString(attachmentSize)
                writeString(title)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AttachmentItem> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                AttachmentItem(
                        readString(),
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<AttachmentItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Field order must match createFromParcel. A null list writes only the flag 0; otherwise the
     * flag 1 is followed by the size and then each item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            writeString(answer)
            writeInt(if (isFavorite) 1 else 0)
            attachmentList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FAQDetails> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            FAQDetails(
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    if (readInt() != 0) {
                        // List(...) only repeats the add once per counted item, so each attachment
                        // is read from this same parcel in the order it was written.
                        arrayListOf<AttachmentItem>().apply { List(readInt()) { add(AttachmentItem.CREATOR.createFromParcel(this@run)) } }
                    } else null
            )
        }

        override fun newArray(size: Int): Array<FAQDetails?> = arrayOfNulls(size)
    }

}
