/*
 * Holds the layout sections of an invoice view, each mapped from a JSON key by Gson, and lets the
 * whole object be passed through an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the eight sections in the same order. Four of them are written with their own
 * writeToParcel and the other four with writeValue.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewInvoice(
    @SerializedName("RetailerViewLayout")
    val retailerViewLayout: RetailerViewLayout,
    @SerializedName("InvoiceViewLayout")
    val invoiceViewLayout: InvoiceViewLayout,
    @SerializedName("PurchaseAndUploadDatesLayout")
    val purchaseAndUploadDatesLayout: PurchaseAndUploadDatesLayout,
    @SerializedName("UploadDateLayout")
    val uploadDateLayout: UploadDateLayout,
    @SerializedName("AmountLayout")
    val amountLayout: AmountLayout,
    @SerializedName("RemarksLayout")
    val remarksLayout: RemarksLayout,
    @SerializedName("ManualUploadInvoiceLayout")
    val manualUploadInvoiceLayout: ManualUploadInvoiceLayout,
    @SerializedName("ScanQRLayout")
    val scanQRLayout: ScanQRViewLayout
) : Parcelable {
    /**
     * Reads follow the exact order of writeToParcel, since a Parcel has no field names; a
     * reordered read would decode one section's bytes as another. Sections written without a type
     * tag are rebuilt through their own CREATOR, and tagged ones through readValue with this class
     * loader.
     */
    constructor(parcel: Parcel) : this(
        RetailerViewLayout.CREATOR.createFromParcel(parcel),
        InvoiceViewLayout.CREATOR.createFromParcel(parcel),
        parcel.readValue(ViewInvoice::class.java.classLoader) as PurchaseAndUploadDatesLayout,
        parcel.readValue(ViewInvoice::class.java.classLoader) as UploadDateLayout,
        AmountLayout.CREATOR.createFromParcel(parcel),
        RemarksLayout.CREATOR.createFromParcel(parcel),
        parcel.readValue(ViewInvoice::class.java.classLoader) as ManualUploadInvoiceLayout,
        parcel.readValue(ViewInvoice::class.java.classLoader) as ScanQRViewLayout
    ) {
    }

    /**
     * writeValue adds type information ahead of each value, while the direct writeToParcel calls
     * do not, so each field's write style must match its read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        retailerViewLayout.writeToParcel(parcel, flags)
        invoiceViewLayout.writeToParcel(parcel, flags)
        parcel.writeValue(purchaseAndUploadDatesLayout)
        parcel.writeValue(uploadDateLayout)
        amountLayout.writeToParcel(parcel, flags)
        remarksLayout.writeToParcel(parcel, flags)
        parcel.writeValue(manualUploadInvoiceLayout)
        parcel.writeValue(scanQRLayout)
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances, and newArray gives an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<ViewInvoice> {
        override fun createFromParcel(parcel: Parcel): ViewInvoice {
            return ViewInvoice(parcel)
        }

        override fun newArray(size: Int): Array<ViewInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
