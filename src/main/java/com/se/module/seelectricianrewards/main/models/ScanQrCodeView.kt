/*
 * Holds the settings for the scan-QR-code screen: a show flag, four nested label and image models,
 * and three button flags, with JSON keys mapped through Gson annotations. It can travel in a
 * Parcel. writeToParcel writes the flag, the four nested objects, then the three button flags. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScanQrCodeView(val show : Boolean,
                          @SerializedName("ActionHeaderLabel")
                          val actionHeaderLabel : ActionHeaderLabel,
                          @SerializedName("InfoImageView")
                          val infoImageView : InfoImageView,
                          @SerializedName("ScanQrImageView")
                          val scanQrImageView : ScanQrImageView,
                          @SerializedName("ScanQrCodeLabel")
                          val scanQrCodeLabel : ScanQrCodeLabel,
                          @SerializedName("showButtonOne")
                          val buttonOne : Boolean,
                          @SerializedName("showButtonTwo")
                          val buttonTwo : Boolean,
                          @SerializedName("showButtonThree")
                          val buttonThree : Boolean) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, so reordering either side shifts
     * every later value. Each readValue result is cast to its nested type, and a mismatched slot
     * fails with a cast error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(ScanQrCodeView::class.java.classLoader) as ActionHeaderLabel,
        parcel.readValue(ScanQrCodeView::class.java.classLoader) as InfoImageView,
        parcel.readValue(ScanQrCodeView::class.java.classLoader) as ScanQrImageView,
        parcel.readValue(ScanQrCodeView::class.java.classLoader) as ScanQrCodeLabel,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (show) 1 else 0)
        out.writeValue(actionHeaderLabel)
        out.writeValue(infoImageView)
        out.writeValue(scanQrImageView)
        out.writeValue(scanQrCodeLabel)
        out.writeInt(if(buttonOne) 1 else 0)
        out.writeInt(if(buttonTwo) 1 else 0)
        out.writeInt(if(buttonThree) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup can find it.
     */
    companion object CREATOR : Parcelable.Creator<ScanQrCodeView> {
        override fun createFromParcel(parcel: Parcel): ScanQrCodeView {
            return ScanQrCodeView(parcel)
        }

        override fun newArray(size: Int): Array<ScanQrCodeView?> {
            return arrayOfNulls(size)
        }
    }
}
