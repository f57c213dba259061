/*
 * Holds a quote record that can be sent through an Android Parcel, and classifies it by its type
 * string to tell whether PDF and XLS files are available. writeToParcel and CREATOR must handle
 * the fields in the same order. The nullable spimFiles and syncState each get an int flag first: 0
 * for null, 1 for present.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class ProjectInvoice(
        var _id: String? = null,
        var name: String? = null,
        var projectId: String? = null,
        var contents: String? = null,
        var type: String? = TYPE_MEA,
        var lastModifiedDate: Long = 0,
        var spimFiles: SPIMFiles? = null,
        var syncState: SyncState? = null,
        var version: String? = null
) : Parcelable {

    /**
     * Always sets type to TYPE_MEA and leaves spimFiles and syncState null.
     */
    constructor(_id: String, name: String, projectId: String, contents: String, lastModifiedDate: Long, version: String) :
            this(_id, name, projectId, contents, TYPE_MEA, lastModifiedDate, spimFiles = null, syncState = null, version = version)

    companion object {
        const val TYPE_MEA: String = "mea"
        const val TYPE_EDESIGN: String = "mes-estudio"
        const val TYPE_EDESIGN_V2: String = "eDesignV2"

        @JvmField
        val CREATOR: Parcelable.Creator<ProjectInvoice> = object : Parcelable.Creator<ProjectInvoice> {
            // Reads fields in the same order writeToParcel writes them. A flag of 0 gives null;
            // any other value means the value follows.
            override fun createFromParcel(parcel: Parcel): ProjectInvoice =
                    ProjectInvoice(
                            _id = parcel.readString(),
                            name = parcel.readString(),
                            projectId = parcel.readString(),
                            contents = parcel.readString(),
                            type = parcel.readString(),
                            lastModifiedDate = parcel.readLong(),
                            spimFiles = if (parcel.readInt() == 0) null else parcelableCreator<SPIMFiles>().createFromParcel(parcel),
                            syncState = if (parcel.readInt() == 0) null else SyncState.valueOf(parcel.readString()),
                            version = parcel.readString()
                    )

            override fun newArray(size: Int): Array<ProjectInvoice?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
        dest.writeString(projectId)
        dest.writeString(contents)
        dest.writeString(type)
        dest.writeLong(lastModifiedDate)
        // The flag tells the reader whether a SPIMFiles body follows. Without it, every later
        // field would be read out of place.
        if (spimFiles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            spimFiles?.writeToParcel(dest, flags)
        }
        if (syncState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written as the enum name. The reader rebuilds it with SyncState.valueOf, which
            // throws on an unknown name.
            dest.writeString(syncState?.name)
        }
        dest.writeString(version)
    }

    /**
     * Uses contains rather than equality, so a type such as "xmea" also counts. A null type gives
     * false.
     */
    fun isMeaQuote() = type?.contains(TYPE_MEA) ?: false

    fun isEDesignQuote() = type == TYPE_EDESIGN

    fun isEDesignV2Quote() = type == TYPE_EDESIGN_V2

    /**
     * The MEA check comes first, so a matching type returns true whatever spimFiles holds. Other
     * types need spimFiles present with hasPdf true; a null spimFiles gives false.
     */
    fun hasPDF() = when {
        isMeaQuote() -> true // MEA quotes always have PDF files
        isEDesignQuote() && spimFiles?.hasPdf == true -> true // Only eDesign quotes with available PDF
        isEDesignV2Quote() && spimFiles?.hasPdf == true -> true // Only eDesignV2 quotes with available PDF
        else -> false
    }

    /**
     * Same order of checks as hasPDF, applied to hasXls.
     */
    fun hasXLS() = when {
        isMeaQuote() -> true // MEA quotes always have XLS files
        isEDesignQuote() && spimFiles?.hasXls == true -> true // Only eDesign quotes with available XLS
        isEDesignV2Quote() && spimFiles?.hasXls == true -> true // Only eDesignV2 quotes with available XLS
        else -> false
    }
}
