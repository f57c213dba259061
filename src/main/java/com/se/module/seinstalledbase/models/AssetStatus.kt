/*
 * Defines the two asset states and the text each one shows and sends, which depends on the asset
 * type: MANUFACTURED becomes "Scanned" for DEVICE but stays "Manufactured" for SWB. typeOf turns
 * any of these strings back into a constant. The Parcelable methods pass a status through an
 * Android Parcel by its constant name.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcel
import android.os.Parcelable

enum class AssetStatus(val status: String) : Parcelable {
    PENDING("In Progress") {
        override fun displayName(assetType: AssetType): String =
            when (assetType) {
                AssetType.SWB -> "In Progress"
                AssetType.DEVICE -> "In Progress"
            }

        override fun apiParam(assetType: AssetType): String =
            when (assetType) {
                AssetType.SWB -> "In Progress"
                AssetType.DEVICE -> "In Progress"
            }
    },
    MANUFACTURED("Manufactured") {
        override fun displayName(assetType: AssetType): String =
            when (assetType) {
                AssetType.SWB -> "Manufactured"
                AssetType.DEVICE -> "Scanned"
            }

        override fun apiParam(assetType: AssetType): String =
            when (assetType) {
                AssetType.SWB -> "Manufactured"
                AssetType.DEVICE -> "Scanned"
            }
    };

    abstract fun displayName(assetType: AssetType): String
    abstract fun apiParam(assetType: AssetType): String
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetStatus> = object : Parcelable.Creator<AssetStatus> {
            // Reads the constant name that writeToParcel wrote, not the status label. A null
            // string throws at !! and an unknown name makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<AssetStatus>(size)
        }

        /**
         * Matching is exact and case-sensitive, so "scanned" gives null, while both "Manufactured"
         * and "Scanned" give MANUFACTURED.
         */
        fun typeOf(assetStatus: String) =
            when (assetStatus) {
                "In Progress" -> PENDING
                "Manufactured" -> MANUFACTURED
                "Scanned" -> MANUFACTURED
                else -> null
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
