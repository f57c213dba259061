/*
 * Describes the QR scan screen: configs for the camera preview, logo, scan and flash images, plus
 * a flag taken from the JSON key "verifyV2API". Gson fills it, and Parcelable lets it be passed
 * between components, with writer and reader kept in the same field order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model; the parcel is written and read in declaration order.
 */
data class ScanQrCodeScreen(
    @SerializedName("CameraPreview")
    val cameraPreview : CameraPreview,
    @SerializedName("SchneiderLogoImage")
    val schneiderLogoImage: SchneiderLogoImage,
    @SerializedName("ScanImage")
    val scanImage: ScanImage,
    @SerializedName("FlashImage")
    val flashImage: FlashImage,
    @SerializedName("verifyV2API")
    val isVerifyV2API : Boolean
) : Parcelable {
    /**
     * The four objects come first and the int flag last, matching the write order. This is the
     * reverse of ScanQrCodeDetailsView, where the flag leads.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ScanQrCodeScreen::class.java.classLoader) as CameraPreview,
        parcel.readValue(ScanQrCodeScreen::class.java.classLoader) as SchneiderLogoImage,
        parcel.readValue(ScanQrCodeScreen::class.java.classLoader) as ScanImage,
        parcel.readValue(ScanQrCodeScreen::class.java.classLoader) as FlashImage,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cameraPreview)
        parcel.writeValue(schneiderLogoImage)
        parcel.writeValue(scanImage)
        parcel.writeValue(flashImage)
        // Written as 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (isVerifyV2API) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field that the companion's name
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<ScanQrCodeScreen> {
        override fun createFromParcel(parcel: Parcel): ScanQrCodeScreen {
            return ScanQrCodeScreen(parcel)
        }

        override fun newArray(size: Int): Array<ScanQrCodeScreen?> {
            return arrayOfNulls(size)
        }
    }
}
