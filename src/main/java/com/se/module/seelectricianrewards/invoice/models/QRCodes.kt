/*
 * Holds a QR code record with its points, web link and nested Node and Range, filled by Gson from
 * the JSON keys in the annotations and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, so changing
 * one means changing the other.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QRCodes(
        @SerializedName("qrcode")
        var mQrcode: String? = null,

        @SerializedName("_id")
        private var mId: String? = null,

        @SerializedName("point")
        var points: Int = 0,

        @SerializedName("weblink")
        var mWebLink: String? = null,

        @SerializedName("node")
        var mNode: Node? = null,

        @SerializedName("range")
        var mRange: Range? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mQrcode)
        parcel.writeString(mId)
        parcel.writeInt(points)
        parcel.writeString(mWebLink)
        val mNode = this.mNode
        // A 0 marks a missing nested object and a 1 comes before its fields, so the reader knows
        // whether to call Node.CREATOR; dropping the marker would shift every later read.
        if (mNode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mNode.writeToParcel(parcel, flags)
        }
        val mRange = this.mRange
        if (mRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mRange.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodes> {
        override fun createFromParcel(parcel: Parcel): QRCodes {
            // Arguments are evaluated left to right, which matches the write order; each marker
            // int is read before the nested object it guards.
            return QRCodes(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Node.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Range.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<QRCodes?> {
            return arrayOfNulls(size)
        }
    }

}
