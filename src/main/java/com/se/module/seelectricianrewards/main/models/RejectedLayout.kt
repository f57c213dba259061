/*
 * Describes the layout of a rejected entry as five nested parts. Gson fills it from JSON under the
 * keys named in the annotations, and it travels between Android components as a Parcelable. The
 * Parcel constructor must read the parts in exactly the order writeToParcel writes them.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RejectedLayout(
    @SerializedName("RetailerLabel")
    val retailerLabel: RetailerLabel,
    @SerializedName("InvoiceId")
    val invoiceId: InvoiceId,
    @SerializedName("PurchaseAndUploadDatesLayout")
    val purchaseAndUploadDatesLayout: PurchaseAndUploadDatesLayout,
    @SerializedName("UploadDateLayout")
    val uploadDateLayout: UploadDateLayout,
    @SerializedName("RemarksLayout")
    val remarksLayout: RemarksLayout
) : Parcelable {
    /**
     * Each readValue result is cast to a non-null type, so a parcel whose value at that position
     * is null or of another type makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(RejectedLayout::class.java.classLoader) as RetailerLabel,
        parcel.readValue(RejectedLayout::class.java.classLoader) as InvoiceId,
        parcel.readValue(RejectedLayout::class.java.classLoader) as PurchaseAndUploadDatesLayout,
        parcel.readValue(RejectedLayout::class.java.classLoader) as UploadDateLayout,
        RemarksLayout.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(retailerLabel)
        parcel.writeValue(invoiceId)
        parcel.writeValue(purchaseAndUploadDatesLayout)
        parcel.writeValue(uploadDateLayout)
        // RemarksLayout is written inline with no type tag, so the constructor must read it with
        // RemarksLayout.CREATOR rather than readValue. Changing only one side misaligns every read
        // after it.
        remarksLayout.writeToParcel(parcel, flags)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RejectedLayout> {
        override fun createFromParcel(parcel: Parcel): RejectedLayout {
            return RejectedLayout(parcel)
        }

        override fun newArray(size: Int): Array<RejectedLayout?> {
            return arrayOfNulls(size)
        }
    }
}
