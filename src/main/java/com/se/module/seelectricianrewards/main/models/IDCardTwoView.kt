/*
 * Carries the same fields as IDCardOneView for the second ID card. Both label objects are
 * parcelled inline through their own writeToParcel and createFromParcel, with no type tag, while
 * uploadIcon still goes through writeValue and readValue. Because inline values carry no marker,
 * both methods must keep the same order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IDCardTwoView(
    val show: Boolean,
    @SerializedName("IDCardTwoLabel")
    val idCardTwoLabel: IDCardTwoLabel,
    @SerializedName("UploadIcon")
    val uploadIcon: UploadIcon,
    @SerializedName("UploadIDCardTwoLabel")
    val uploadIDCardTwoLabel: UploadIDCardTwoLabel,
    val regex: String,
    val inputType: String,
    val maxLength: Int,
    val imagesCount: Int,
    val cardType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        // Writes the label's raw int directly, with no class tag.
        idCardTwoLabel.writeToParcel(parcel, flags)
        parcel.writeValue(uploadIcon)
        // UploadIDCardTwoLabel.createFromParcel must read back exactly what this writes, or every
        // later field shifts.
        uploadIDCardTwoLabel.writeToParcel(parcel, flags)
        parcel.writeString(regex)
        parcel.writeString(inputType)
        parcel.writeInt(maxLength)
        parcel.writeInt(imagesCount)
        parcel.writeString(cardType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDCardTwoView> {
        override fun createFromParcel(parcel: Parcel): IDCardTwoView {
            // The reads mirror writeToParcel one for one: int, label, tagged icon, label, two
            // strings, two ints, then a string.
            return IDCardTwoView(
                parcel.readInt() != 0,
                IDCardTwoLabel.createFromParcel(parcel),
                parcel.readValue(IDCardTwoView::class.java.classLoader) as UploadIcon,
                UploadIDCardTwoLabel.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        /**
         * Backs arrays that the framework fills when it unparcels lists of this type.
         */
        override fun newArray(size: Int): Array<IDCardTwoView?> {
            return arrayOfNulls(size)
        }
    }
}
