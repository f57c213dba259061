/*
 * Holds a visibility flag and four nested view models for an invoice-upload section. Gson fills
 * them from the capitalized JSON keys, and "show" maps by its own field name. The object then
 * travels between Android components as a Parcelable. The parcel constructor must read in exactly
 * the order writeToParcel writes: show as an int, then the four nested values.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadInvoiceView(
    val show: Boolean,
    @SerializedName("ActionHeaderLabel") val actionHeaderLabel: ActionHeaderLabel,
    @SerializedName("InfoImageView") val infoImageView: InfoImageView,
    @SerializedName("UploadImageView") val uploadImageView: UploadImageView,
    @SerializedName("UploadInvoiceLabel") val uploadInvoiceLabel: UploadInvoiceLabel,
) : Parcelable {
    /**
     * Decodes show as nonzero meaning true. Each non-null cast throws if the parcel held null or a
     * different type at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(UploadInvoiceView::class.java.classLoader) as ActionHeaderLabel,
        parcel.readValue(UploadInvoiceView::class.java.classLoader) as InfoImageView,
        parcel.readValue(UploadInvoiceView::class.java.classLoader) as UploadImageView,
        parcel.readValue(UploadInvoiceView::class.java.classLoader) as UploadInvoiceLabel
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(actionHeaderLabel)
        parcel.writeValue(infoImageView)
        parcel.writeValue(uploadImageView)
        parcel.writeValue(uploadInvoiceLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadInvoiceView> {
        override fun createFromParcel(parcel: Parcel): UploadInvoiceView {
            return UploadInvoiceView(parcel)
        }

        /**
         * Returns an all-null array that the Android framework fills when unparcelling arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<UploadInvoiceView?> {
            return arrayOfNulls(size)
        }
    }
}
