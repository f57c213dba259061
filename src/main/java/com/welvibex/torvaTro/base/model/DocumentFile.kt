package com.welvibex.torvaTro.base.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.base.data.remote.FavoriteFile
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.qrcode.tocase.R
import java.io.File
import java.util.Locale

/**
 * Downloadable model of a single file; its size, extension and URI decide equality and hashing.
 */
open class DocumentFile() : Parcelable, DownloadableFile {

    var id: String = ""
    var filename: String = ""
    var extension: String = ""
    var analyticsIds: String? = null
    @SerializedName("size")
    var filesize: String? = null
    var reference: String = ""
    var isDirectUrl: Boolean = false
    var docUrl: String = ""
    var parentDocument: Document? = null

    constructor(file: FavoriteFile) : this() {
        this.filename = file.fileName
        this.extension = file.fileExtension
        this.id = file.fileId
        this.filesize = file.fileSize
        this.reference = file.reference
    }

    override val ids: String get() = this.id

    /**
     * Falls back to the file id when no analytics ids were set.
     */
    override fun getAnalyticsId(): String = analyticsIds ?: ids

    /**
     * A missing or non-numeric size reads as 0, so "12kb" and null both give 0.
     */
    override val fileSize: Long get() = this.filesize?.toLongOrNull() ?: 0

    override val fileExtension: String get() = this.extension

    /**
     * The local copy always lives under ApiConst.CC_FILE_PATH, named by filename alone.
     */
    override val file: File get() = File(ApiConst.CC_FILE_PATH, this.filename)

    override val fileName: String get() = this.filename


    override val uri: Uri get() {
        val builder: Uri.Builder = Uri.parse("https://downloads.example/files").buildUpon()
        // Builds the query URL whenever the file is not direct or has no usable docUrl, so a
        // direct file with a blank docUrl still gets a link.
        return if (!this.isDirectUrl || this.docUrl.isBlank()) {
            builder.appendQueryParameter("p_File_Id", this.id)
                    .appendQueryParameter("p_File_Name", this.filename)
                    .appendQueryParameter("p_Doc_Ref", this.reference)
                    .build()
        } else {
            Uri.parse(this.docUrl)
        }
    }

    /**
     * Cuts the name at the first match of the lowercased extension, e.g. "Guide.pdf" with
     * extension ".PDF" gives "Guide"; with no match the whole filename is returned.
     */
    open fun getFileSimpleName(): String = this.filename.substringBefore(this.extension.lowercase(Locale.getDefault()))

    /**
     * Removes every dot, not only the leading one: ".tar.gz" becomes "targz".
     */
    fun getExtensionWithoutDot(): String = this.extension.replace(".", "")

    /**
     * Matching ignores case but expects the leading dot; anything unlisted, including a bare
     * "pdf", gets the generic icon.
     */
    fun getDrawableByExtension(): Int = when (this.extension.lowercase(Locale.getDefault())){
        ".doc"                                                   -> R.drawable.icon_document_doc
        ".docx"                                                   -> R.drawable.icon_document_doc
        ".xls"                                                   -> R.drawable.icon_document_xls
        ".xlsx"                                                   -> R.drawable.icon_document_xls
        ".ppt"                                                   -> R.drawable.icon_document_ppt
        ".pptx"                                                   -> R.drawable.icon_document_ppt
        ".pdf"                                                   -> R.drawable.pdf_image
        ".jpg"                                                   -> R.drawable.icon_document_img
        ".jpeg"                                                   -> R.drawable.icon_document_img
        ".png"                                                   -> R.drawable.icon_document_img
        ".zip"                                                   -> R.drawable.icon_document_zip
        ".cad"                                                   -> R.drawable.icon_document_cad
        ".rar"                                                   -> R.drawable.icon_document_zip
        ".txt"                                                   -> R.drawable.icon_document_txt
        ".faq"                                                   -> R.drawable.icon_document_faq
        ".software"                                                   -> R.drawable.icon_document_software
        ".mp4"                                                   -> R.drawable.icon_document_video
        ".mov"                                                   -> R.drawable.icon_document_video
        ".mp3"                                                   -> R.drawable.icon_document_video
        ".lec"                                                   -> R.drawable.icon_document_lec
        else                                                    -> R.drawable.icon_document_dat
    }

    override val documentType: String get() {
        // Empty when there is no parent document or it has no type.
        return parentDocument?.documentType?.name ?: ""
    }

    /**
     * Consider that 2 DOcumentFiles are equal if they have the same filename, same extension, same filesize, and same URI
     */
    override fun equals(other: Any?): Boolean {
        return if(other is DownloadableFile) (other.fileName == this.fileName &&
                    other.fileExtension == this.fileExtension &&
                    other.fileSize == this.fileSize &&
                    other.uri == this.uri) else false
    }

    /**
     * Uses the same four values as equals, so equal files give equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + fileExtension.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result +uri.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        /**
         * Creator for android parcelable
         */
       @JvmField val CREATOR = object : Parcelable.Creator<DocumentFile> {
           override fun createFromParcel(parcel: Parcel): DocumentFile {
               parcel.readInt()
               return DocumentFile()
           }

           override fun newArray(size: Int): Array<DocumentFile?> {
               return arrayOfNulls(size)
           }
       }

        /**
         * Utility function
         * @param items
         * @return the converted list
         */
        fun convertList(items: List<FavoriteFile>): List<DocumentFile> {
            // Keeps input order; an empty list gives an empty list.
            val result: MutableList<DocumentFile> = mutableListOf<DocumentFile>()
            items.forEach {
                result.add(DocumentFile(it))
            }
            return result
        }
    }
}
