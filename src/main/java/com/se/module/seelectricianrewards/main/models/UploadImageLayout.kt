/*
 * Describes the upload-image layout, mapped from JSON by its serialized names, and lets it travel
 * in an Android Parcel. writeToParcel puts the four nested parts in a fixed order and the show
 * flag last. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class UploadImageLayout(
    @SerializedName("UploadImageImageView")
    val uploadImageImageView: UploadImageImageView,
    @SerializedName("UploadImageLabel")
    val uploadImageLabel: UploadImageLabel,
    @SerializedName("UploadImageDivider")
    val uploadImageDivider: UploadImageDivider,
    @SerializedName("UploadImageDescriptionLabel")
    val uploadImageDescriptionLabel: UploadImageDescriptionLabel,
    @SerializedName("show")
    val show: Boolean
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote, since a Parcel holds no field names;
     * swapping two reads would hand one part's JSON to another class.
     */
    constructor(parcel: Parcel) : this(
        Gson().fromJson(parcel.readString(), UploadImageImageView::class.java),
        Gson().fromJson(parcel.readString(), UploadImageLabel::class.java),
        Gson().fromJson(parcel.readString(), UploadImageDivider::class.java),
        Gson().fromJson(parcel.readString(), UploadImageDescriptionLabel::class.java),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is written as a JSON string, so the constructor rebuilds it with
        // its class.
        parcel.writeString(Gson().toJson(uploadImageImageView))
        parcel.writeString(Gson().toJson(uploadImageLabel))
        parcel.writeString(Gson().toJson(uploadImageDivider))
        parcel.writeString(Gson().toJson(uploadImageDescriptionLabel))
        // The Boolean is stored as an int: true writes 1, which the constructor turns back into
        // true because 1 != 0.
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadImageLayout> = object : Parcelable.Creator<UploadImageLayout> {
            override fun createFromParcel(parcel: Parcel): UploadImageLayout {
                return UploadImageLayout(parcel)
            }

            override fun newArray(size: Int): Array<UploadImageLayout?> {
                return arrayOfNulls(size)
            }
        }
    }
}
