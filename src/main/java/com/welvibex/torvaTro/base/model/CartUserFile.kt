/*
 * Holds a file's id, name, size, timestamp, MIME type and upload, delete and camera flags. Gson
 * reads id and name from the JSON keys uploadFileId and fileName. Android can pass it between
 * components as a Parcelable. The Parcel constructor reads values back by position, so it must
 * match the order writeToParcel uses, and CREATOR rebuilds instances through that constructor.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUserFile(
    @SerializedName("uploadFileId")
    val id: String,
    @SerializedName("fileName")
    val name: String,
    val size: Long = 0L,
    val updatedAt: String?,
    val mimeType: String? = null,
    val isUploaded: Boolean? = false,
    var isDeleted: Boolean? = false,
    var url: String? = null,
    var isNewUpload: Boolean? = false,
    var isFromCamera: Boolean? = false,
) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
    )

    /**
     * Each nullable Boolean takes one or two ints: isDeleted = false writes 1 then 0, true writes
     * 1 then 1, and null writes only 0. The reader must check the first int before it reads a
     * second one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeString(updatedAt)
        parcel.writeString(mimeType)
        parcel.writeInt(if (isUploaded == null) 0 else 1)
        isUploaded?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isDeleted == null) 0 else 1)
        isDeleted?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(url)
        parcel.writeInt(if (isNewUpload == null) 0 else 1)
        isNewUpload?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isFromCamera == null) 0 else 1)
        isFromCamera?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartUserFile> {
        override fun createFromParcel(parcel: Parcel): CartUserFile {
            return CartUserFile(parcel)
        }

        override fun newArray(size: Int): Array<CartUserFile?> {
            return arrayOfNulls(size)
        }
    }
}
