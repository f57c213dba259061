/*
 * Maps five JSON sections of a verified entry to fields through Gson key names, and lets Android
 * flatten the entry into a Parcel and rebuild it. writeToParcel and createFromParcel must handle
 * the fields in the same order. Four fields go through writeValue and readValue with this class's
 * loader. The amount layout is written and read through its own parcel methods.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifiedLayout(
    @SerializedName("RetailerLabel")
    val retailerLabel: RetailerLabel,
    @SerializedName("InvoiceId")
    val invoiceId: InvoiceId,
    @SerializedName("PurchaseAndUploadDatesLayout")
    val purchaseAndUploadDatesLayout: PurchaseAndUploadDatesLayout,
    @SerializedName("UploadDateLayout")
    val uploadDateLayout: UploadDateLayout,
    @SerializedName("AmountLayout")
    val amountLayout: AmountLayout
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read side casts each readValue result in this exact sequence, so reordering these
        // writes would hand the casts the wrong types.
        parcel.writeValue(retailerLabel)
        parcel.writeValue(invoiceId)
        parcel.writeValue(purchaseAndUploadDatesLayout)
        parcel.writeValue(uploadDateLayout)
        // Written inline, without the class name header
        amountLayout.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the contents declare no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<VerifiedLayout> {
        /**
         * AmountLayout was written with no class header, so it is rebuilt last by calling its
         * CREATOR directly after the four readValue calls.
         */
        override fun createFromParcel(parcel: Parcel): VerifiedLayout {
            return VerifiedLayout(
                parcel.readValue(VerifiedLayout::class.java.classLoader) as RetailerLabel,
                parcel.readValue(VerifiedLayout::class.java.classLoader) as InvoiceId,
                parcel.readValue(VerifiedLayout::class.java.classLoader) as PurchaseAndUploadDatesLayout,
                parcel.readValue(VerifiedLayout::class.java.classLoader) as UploadDateLayout,
                AmountLayout.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VerifiedLayout?> {
            return arrayOfNulls(size)
        }
    }
}
