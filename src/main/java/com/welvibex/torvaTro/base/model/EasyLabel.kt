/*
 * Represents a label with its name, country, body and sync metadata, and passes it between Android
 * components as a Parcelable. Image handling goes through EasyLabelUtils' project parsing, whose
 * panel picture file decides whether the image must be downloaded or uploaded and is the source of
 * the Uri-based image info. The PDF location is derived from the id under ApiConst.CC_FILE_PATH.
 * The parcel reads in the secondary constructor must stay in the same order as the writes in
 * writeToParcel.
 */
package com.welvibex.torvaTro.base.model

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.utils.EasyLabelUtils
import com.welvibex.torvaTro.utils.getContentType
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.getFileSize
import java.io.File

data class EasyLabel(
    var name: String,
    var countryCode: String,
    var body: String,
    var projectId: String = "",
    var _id: String = "",
    var lastModifiedDate: Long = 0,
    var panelPictureFileId: String? = null,
    var version: String = "v1",
    var syncState: SyncState? = null
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; an int 0 means no sync state, otherwise the enum name
     * follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else SyncState.valueOf(parcel.readString()!!)
    )

    /**
     * For _id "abc" this yields "abc.pdf".
     */
    val pdfFileName get() = "${_id}.pdf"

    val pdfFile get() = File(ApiConst.CC_FILE_PATH, pdfFileName)

    /**
     * Returns null when parsing yields no project or the project has no panel picture.
     */
    fun getImageFile(): File? = with(EasyLabelUtils) { parseEasyLabelProject() }?.panelPicture

    /**
     * Returns null when there is no image file; whether it exists on disk is not checked here.
     */
    fun getInfoImageFile(context: Context): EasyLabelInfoImageFile? {
        getImageFile()?.let {
            val uri = Uri.fromFile(it)
            // An unresolvable size falls back to 0 and a name to an empty string, while content
            // type may stay null.
            val fileSize = uri.getFileSize(context) ?: 0L
            val fileName = uri.getFileName(context) ?: ""
            return EasyLabelInfoImageFile(
                uri,
                fileName,
                fileSize,
                uri.getContentType(context)
            )
        }
        return null
    }

    /**
     * True only when a remote picture id is set and the parsed project's picture file is missing
     * or absent on disk; false when parsing yields nothing.
     */
    fun isNeedToDownloadImageFile(): Boolean {
        with(EasyLabelUtils) { parseEasyLabelProject() }?.let {
            return !panelPictureFileId.isNullOrEmpty() &&
                    (it.panelPicture == null || it.panelPicture?.exists() == false)
        }
        return false
    }

    /**
     * True when no remote picture id is assigned yet and the local image file exists.
     */
    fun isNeedToUploadImageFile(): Boolean =
        panelPictureFileId == null && getImageFile()?.exists() == true

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(countryCode)
        parcel.writeString(body)
        parcel.writeString(projectId)
        parcel.writeString(_id)
        parcel.writeLong(lastModifiedDate)
        parcel.writeString(panelPictureFileId)
        parcel.writeString(version)
        // Presence flag precedes the optional sync state
        if (syncState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(syncState?.name)
        }
    }

    /**
     * The name CREATOR is what Android's Parcelable mechanism looks up; it delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<EasyLabel> {
        override fun createFromParcel(parcel: Parcel): EasyLabel {
            return EasyLabel(parcel)
        }

        override fun newArray(size: Int): Array<EasyLabel?> {
            return arrayOfNulls(size)
        }
    }
}
