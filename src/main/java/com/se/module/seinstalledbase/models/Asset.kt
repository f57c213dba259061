/*
 * Holds one installed-base asset as Gson parses it from JSON, and lets it pass between Android
 * components as a Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together whenever a field is added or moved.
 * Two helpers turn the free-text status and assetType strings into enum values, with a fallback
 * when nothing matches.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Asset(
    @SerializedName("assetType") val type: String,
    val almAssetIdentifier: String? = null,
    val brand: String? = null,
    val commercialReference: String,
    val createdBy: String? = null,
    val createdTime: String? = null,
    val id: String,
    val installationDate: String? = null,
    val isBFSAsset: Boolean? = null,
    val lastModifiedBy: String? = null,
    val lastModifiedTime: String? = null,
    val longDescription: String? = null,
    val manufacturingDate: String? = null,
    val scanDate : String? = null,
    val model: String? = null,
    val name: String? = null,
    val registeredForSelf: Boolean? = null,
    val serialNumber: String? = null,
    val shortDescription: String? = null,
    val siteId: String,
    val standard: String? = null,
    val status: String,
    val switchboardId: String? = null,
    var moveAsset: Boolean = false,
    val documentCount: String? = "0"
) : Parcelable {

    /**
     * Rebuilds an Asset from a parcel; readString()!! on type, commercialReference, id, siteId and
     * status throws if a null was written for any of them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Writes fields in the constructor's read order; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(almAssetIdentifier)
        parcel.writeString(brand)
        parcel.writeString(commercialReference)
        parcel.writeString(createdBy)
        parcel.writeString(createdTime)
        parcel.writeString(id)
        parcel.writeString(installationDate)
        // A nullable Boolean is stored as a presence int followed by the value: false writes 1
        // then 0 and reads back as false, while null writes only 0 and the reader skips the second
        // int.
        if (isBFSAsset != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBFSAsset) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastModifiedBy)
        parcel.writeString(lastModifiedTime)
        parcel.writeString(longDescription)
        parcel.writeString(manufacturingDate)
        parcel.writeString(scanDate)
        parcel.writeString(model)
        parcel.writeString(name)
        if (registeredForSelf != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (registeredForSelf) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serialNumber)
        parcel.writeString(shortDescription)
        parcel.writeString(siteId)
        parcel.writeString(standard)
        parcel.writeString(status)
        parcel.writeString(switchboardId)
        // moveAsset has no null state, so one int is enough.
        parcel.writeInt(if (moveAsset) 1 else 0)
        parcel.writeString(documentCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, as the Parcelable contract requires.
     */
    companion object CREATOR : Parcelable.Creator<Asset> {
        override fun createFromParcel(parcel: Parcel): Asset {
            return Asset(parcel)
        }

        override fun newArray(size: Int): Array<Asset?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares status with each AssetStatus ignoring case; an unmatched value gives PENDING
     * instead of failing.
     */
    fun getAssetStatus() =
        AssetStatus.entries.firstOrNull { assetStatus -> assetStatus.status.lowercase() == status.lowercase() }
            ?: AssetStatus.PENDING

    /**
     * Uses the same case-insensitive lookup for type; any unmatched value is treated as SWB.
     */
    fun getAssetType() =
        AssetType.entries.firstOrNull { assetType -> assetType.type.lowercase() == type.lowercase() }
            ?: AssetType.SWB

}
