/*
 * Carries an invoice view's visibility flag plus id and amount sub-layouts, read from JSON by Gson
 * and passed between Android components as a Parcelable. The parcel constructor must read fields
 * in writeToParcel's order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceViewLayout(
    val show: Boolean,
    @SerializedName("InvoiceId")
    val invoiceId: InvoiceId,
    @SerializedName("AmountLayout")
    val amountLayout: AmountLayout
) : Parcelable {
    /**
     * Reads show, invoiceId, then amountLayout; any nonzero int yields true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(InvoiceViewLayout::class.java.classLoader) as InvoiceId,
        AmountLayout.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        // InvoiceId is Serializable, so writeValue stores it through Java serialization.
        parcel.writeValue(invoiceId)
        amountLayout.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceViewLayout> {
        override fun createFromParcel(parcel: Parcel): InvoiceViewLayout {
            return InvoiceViewLayout(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceViewLayout?> {
            return arrayOfNulls(size)
        }
    }
}
