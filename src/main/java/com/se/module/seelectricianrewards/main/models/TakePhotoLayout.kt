/*
 * Bundles a show flag with a CameraImageView and a TakePhotoLabel and parcels them. The flag is
 * written as an int, and both parts go through Parcel.writeValue.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TakePhotoLayout(
    val show: Boolean,
    @SerializedName("CameraImageView")
    val cameraImageView: CameraImageView,
    @SerializedName("TakePhotoLabel")
    val takePhotoLabel: TakePhotoLabel
) : Parcelable {
    /**
     * Reads back in write order: the int flag first, where any nonzero value means true, then the
     * camera view, then the label, each cast to its type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(TakePhotoLayout::class.java.classLoader) as CameraImageView,
        parcel.readValue(TakePhotoLayout::class.java.classLoader) as TakePhotoLabel
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(cameraImageView)
        parcel.writeValue(takePhotoLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TakePhotoLayout> {
        override fun createFromParcel(parcel: Parcel): TakePhotoLayout {
            return TakePhotoLayout(parcel)
        }

        override fun newArray(size: Int): Array<TakePhotoLayout?> {
            return arrayOfNulls(size)
        }
    }
}
