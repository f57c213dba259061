/*
 * Holds the layout settings of a history entry, filled from JSON by Gson through the
 * SerializedName keys, and carries them across Android Parcels. Creator.createFromParcel rebuilds
 * the object by reading the five values in exactly the order in which writeToParcel wrote them.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HistoryLayout(
    val show: Boolean,
    @SerializedName("RetailerLabel") val retailerLabel: RetailerLabel,
    @SerializedName("InvoiceId") val invoiceId: InvoiceId,
    @SerializedName("PurchaseAndUploadDatesLayout") val purchaseAndUploadDatesLayout: PurchaseAndUploadDatesLayout,
    @SerializedName("UploadDateLayout") val uploadDateLayout: UploadDateLayout
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(retailerLabel)
        // writeValue puts a type tag before each object, and readValue uses that tag with the
        // class loader to restore the object before the cast.
        parcel.writeValue(invoiceId)
        parcel.writeValue(purchaseAndUploadDatesLayout)
        parcel.writeValue(uploadDateLayout)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HistoryLayout> {
        override fun createFromParcel(parcel: Parcel): HistoryLayout {
            // The arguments are evaluated top to bottom, matching the write order: the flag first,
            // then the retailer label, the invoice id, the dates layout and the upload date
            // layout.
            return HistoryLayout(
                parcel.readInt() != 0,
                parcel.readValue(HistoryLayout::class.java.classLoader) as RetailerLabel,
                parcel.readValue(HistoryLayout::class.java.classLoader) as InvoiceId,
                parcel.readValue(HistoryLayout::class.java.classLoader) as PurchaseAndUploadDatesLayout,
                parcel.readValue(HistoryLayout::class.java.classLoader) as UploadDateLayout
            )
        }

        override fun newArray(size: Int): Array<HistoryLayout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryLayout> = Creator()
    }
}
