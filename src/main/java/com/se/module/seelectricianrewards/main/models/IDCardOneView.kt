/*
 * Describes one ID card input section: a show flag, three nested label and icon objects, a
 * validation regex, an input type, a maximum length, an image count and a card type. Gson fills
 * the nested objects from the capitalised JSON keys named in @SerializedName. Parcelable support
 * lets the object pass through a Parcel: writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field added or moved must
 * change in both places together.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IDCardOneView(
    val show: Boolean,
    @SerializedName("IDCardOneLabel")
    val idCardOneLabel: IDCardOneLabel,
    @SerializedName("UploadIcon")
    val uploadIcon: UploadIcon,
    @SerializedName("UploadIDCardOneLabel")
    val uploadIDCardOneLabel: UploadIDCardOneLabel,
    val regex: String,
    val inputType: String,
    val maxLength: Int,
    val imagesCount: Int,
    val cardType: String
) : Parcelable {

    /**
     * The nested objects go through writeValue, which tags each value with its kind so that
     * readValue can rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(idCardOneLabel)
        parcel.writeValue(uploadIcon)
        parcel.writeValue(uploadIDCardOneLabel)
        parcel.writeString(regex)
        parcel.writeString(inputType)
        parcel.writeInt(maxLength)
        parcel.writeInt(imagesCount)
        parcel.writeString(cardType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDCardOneView> {
        override fun createFromParcel(parcel: Parcel): IDCardOneView {
            // The as casts and !! assume the parcel came from writeToParcel above, so a missing or
            // differently typed value throws here.
            return IDCardOneView(
                parcel.readInt() != 0,
                parcel.readValue(IDCardOneView::class.java.classLoader) as IDCardOneLabel,
                parcel.readValue(IDCardOneView::class.java.classLoader) as UploadIcon,
                parcel.readValue(IDCardOneView::class.java.classLoader) as UploadIDCardOneLabel,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        /**
         * Gives the framework an empty array of nulls to fill.
         */
        override fun newArray(size: Int): Array<IDCardOneView?> {
            return arrayOfNulls(size)
        }
    }
}
