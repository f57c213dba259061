/*
 * Holds the metadata of one cart file and carries it through an Android Parcel. writeToParcel and
 * the private Parcel constructor must keep the same field order: five strings, the update time as
 * a long, the nullable MIME type, then the three nullable flags.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

class CartFile(val id: String = "",
               val fileName: String = "",
               val description: String = "",
               val fileSize: String = "",
               val projectId: String = "",
               val dateUpdated: Long = 0,
               val mimeType: String? = null,
               val isNewUpload: Boolean? = false,
               val isBrickFlow: Boolean? = false,
               val isFromCamera: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartFile> {
            override fun createFromParcel(parcel: Parcel) = CartFile(parcel)
            override fun newArray(size: Int): Array<CartFile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments are read left to right in the order writeToParcel wrote them; the five leading
     * strings are never written as null, so the non-null assertions hold for parcels made by this
     * class.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(fileName)
        writeString(description)
        writeString(fileSize)
        writeString(projectId)
        writeLong(dateUpdated)
        writeString(mimeType)
        // Each nullable flag takes a presence int and, only when present, a value int: null writes
        // 0, true writes 1 then 1, false writes 1 then 0.
        if (isNewUpload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewUpload) 1 else 0)
        }
        if (isBrickFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBrickFlow) 1 else 0)
        }
        if (isFromCamera == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFromCamera) 1 else 0)
        }
    }
}
