/*
 * Holds the four parts of an information screen, read from the JSON keys named by @SerializedName,
 * and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the four fields in the same order, because readValue returns them by
 * position.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** The information screen of the invoice upload: the three ways to claim and its button. */
data class InformationScreen(
    @SerializedName("GotItButton")
    val gotItButton: GotItButton,
    @SerializedName("ScanQrLayout")
    val scanQrLayout: ScanQrLayout,
    @SerializedName("UploadImageLayout")
    val uploadImageLayout: UploadImageLayout,
    @SerializedName("UploadPdfLayout")
    val uploadPdfLayout: UploadPdfLayout
) : Parcelable {
    /**
     * Casts each value back to its type; a value of another type, or a null, fails here at once.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(InformationScreen::class.java.classLoader) as GotItButton,
        parcel.readValue(InformationScreen::class.java.classLoader) as ScanQrLayout,
        parcel.readValue(InformationScreen::class.java.classLoader) as UploadImageLayout,
        parcel.readValue(InformationScreen::class.java.classLoader) as UploadPdfLayout
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(gotItButton)
        parcel.writeValue(scanQrLayout)
        parcel.writeValue(uploadImageLayout)
        parcel.writeValue(uploadPdfLayout)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InformationScreen> {
        override fun createFromParcel(parcel: Parcel): InformationScreen = InformationScreen(parcel)

        override fun newArray(size: Int): Array<InformationScreen?> = arrayOfNulls(size)
    }
}
