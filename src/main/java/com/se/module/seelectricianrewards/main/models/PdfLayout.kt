/*
 * Gson parses this layout from the keys PdfImageView and PdfLabel, and the layout is Parcelable.
 * Its two children are not Parcelable, so each one crosses the Parcel as a JSON string beside an
 * int flag.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PdfLayout(
    val show: Boolean,
    @SerializedName("PdfImageView")
    val pdfImageView: PdfImageView,
    @SerializedName("PdfLabel")
    val pdfLabel: PdfLabel
) : Parcelable {
    /**
     * These reads must follow the same order as writeToParcel: the int flag, then the image JSON,
     * then the label JSON. Any non-zero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        Gson().fromJson(parcel.readString(), PdfImageView::class.java),
        Gson().fromJson(parcel.readString(), PdfLabel::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(Gson().toJson(pdfImageView))
        parcel.writeString(Gson().toJson(pdfLabel))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdfLayout> {
        override fun createFromParcel(parcel: Parcel): PdfLayout {
            return PdfLayout(parcel)
        }

        override fun newArray(size: Int): Array<PdfLayout?> {
            return arrayOfNulls(size)
        }
    }
}
