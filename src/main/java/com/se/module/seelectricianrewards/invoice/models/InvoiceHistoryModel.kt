/*
 * Holds invoice counts by status plus a nested block of invoices, mapped from JSON by Gson, and
 * flattens them into a Parcel. Every field is nullable, so each is written as a flag followed by
 * the value only when one is present. The Parcel constructor reads the same four pairs in the same
 * order and hands the nested block to InvoiceHistoryModelData.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceHistoryModel(
    @SerializedName("invoiceVerified")
    var invoiceVerified: Int? = null,

    @SerializedName("invoicePending")
    var invoicePending: Int? = null,

    @SerializedName("invoiceRejected")
    var invoiceRejected: Int? = null,

    @SerializedName("invoices")
    var invoices: InvoiceHistoryModelData? = null) : Parcelable {
    /**
     * Each argument reads its flag first, so a 0 uses up one int and gives null, while a 1 goes on
     * to read the next int; for example, the ints 1,5 give 5 and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else InvoiceHistoryModelData.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        invoiceVerified.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        invoicePending.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        invoiceRejected.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        invoices.let {
            // The nested object writes its own fields right after the flag, which is where
            // createFromParcel in the constructor expects them.
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceHistoryModel> {
        override fun createFromParcel(parcel: Parcel): InvoiceHistoryModel {
            return InvoiceHistoryModel(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceHistoryModel?> {
            return arrayOfNulls(size)
        }
    }


}
