/*
 * Describes a QR-code layout block: an image, a label, a divider, a description label and a show
 * flag, each keyed by its JSON name. When parcelled, each nested model is turned into a JSON
 * string with Gson. The Parcel constructor parses those strings back into their classes, so the
 * nested types need no Parcelable support of their own.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ScanQrLayout(@SerializedName("ScanQrCodeImageView")
                        val scanQrCodeImageView : ScanQrCodeImageView,
                        @SerializedName("ScanQrCodeLabel")
                        val scanQrCodeLabel : ScanQrCodeLabel,
                        @SerializedName("ScanQrCodeDivider")
                        val scanQrCodeDivider : ScanQrCodeDivider,
                        @SerializedName("ScanQrCodeDescriptionLabel")
                        val scanQrCodeDescriptionLabel : ScanQrCodeDescriptionLabel,
                        @SerializedName("show")
                        val show : Boolean) : Parcelable {
    /**
     * A new Gson instance is created for each field, and the order of strings written here must
     * match the reads in the Parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Gson().toJson(scanQrCodeImageView))
        out.writeString(Gson().toJson(scanQrCodeLabel))
        out.writeString(Gson().toJson(scanQrCodeDivider))
        out.writeString(Gson().toJson(scanQrCodeDescriptionLabel))
        out.writeInt(if (show) 1 else 0)
    }

    /**
     * The show flag is read last as an int, and any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        Gson().fromJson(parcel.readString(), ScanQrCodeImageView::class.java),
        Gson().fromJson(parcel.readString(), ScanQrCodeLabel::class.java),
        Gson().fromJson(parcel.readString(), ScanQrCodeDivider::class.java),
        Gson().fromJson(parcel.readString(), ScanQrCodeDescriptionLabel::class.java),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanQrLayout> {
        override fun createFromParcel(parcel: Parcel): ScanQrLayout {
            return ScanQrLayout(parcel)
        }

        override fun newArray(size: Int): Array<ScanQrLayout?> {
            return arrayOfNulls(size)
        }
    }
}
