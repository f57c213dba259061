/*
 * Holds a requirement's ids, file state, texts, link, type, position and required fields, and
 * flattens them into an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, or every later field is misread. CREATOR, which Android finds by that
 * name, builds instances through that constructor.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import java.util.ArrayList

data class RequirementDto(
    var taskId: String?,
    var fileId: String?,
    var fileUploaded: String?,
    var uploadingFile: Boolean? = false,
    var isDownloaded: Boolean? = false,
    var isDownloading: Boolean? = false,
    var errorMessage: String? = "",
    var title: String?,
    var description: String?,
    val link: String?,
    val linkLabel: String?,
    var isCompleted: Boolean? = false,
    val type: String?,
    val position: Int?,
    val required: List<RequiredFields>?
) : Parcelable {
    // Nullable values are preceded by a flag: 0 for null, 1 when a value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let {
            // Lists are written as flag 1, size, then each element: two items give 1, 2 and two
            // records, while an empty list gives 1, 0 and reads back empty, not null.
            val size = parcel.readInt()
            val list = ArrayList<RequiredFields>(size)
            // Depends on RequiredFields reading back exactly what its writeToParcel writes, or the
            // stream goes out of step.
            repeat(size) { list.add(parcelableCreator<RequiredFields>().createFromParcel(parcel)) }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(fileId)
        parcel.writeString(fileUploaded)
        // let binds the var to it so the check and the write use one value; true writes 1 then 1,
        // null writes just 0.
        uploadingFile.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isDownloaded.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isDownloading.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // writeString records null itself, so Strings need no flag.
        parcel.writeString(errorMessage)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(link)
        parcel.writeString(linkLabel)
        isCompleted.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(type)
        // position is a val, so it smart casts here without let.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(required.size)
            for (fields in required) {
                fields.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 marks no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequirementDto> {
        override fun createFromParcel(parcel: Parcel): RequirementDto {
            return RequirementDto(parcel)
        }

        override fun newArray(size: Int): Array<RequirementDto?> {
            return arrayOfNulls(size)
        }
    }
}
