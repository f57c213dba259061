/*
 * Holds a show flag and three label objects that Gson fills from the capitalised JSON keys, and
 * makes the group Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: the flag first, then the three labels.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadInvoiceDetailsView(
    val show: Boolean,
    @SerializedName("MaxCountLabel")
    val maxCountLabel: MaxCountLabel,
    @SerializedName("InvoiceImageLabel")
    val invoiceImageLabel: InvoiceImageLabel,
    @SerializedName("InvoicePdfLabel")
    val invoicePdfLabel: InvoicePdfLabel
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them; any nonzero Int becomes true,
     * and readValue rebuilds each label with this class's loader.
     */
    protected constructor(`in`: Parcel) : this(
        `in`.readInt() != 0,
        `in`.readValue(UploadInvoiceDetailsView::class.java.classLoader) as MaxCountLabel,
        `in`.readValue(UploadInvoiceDetailsView::class.java.classLoader) as InvoiceImageLabel,
        `in`.readValue(UploadInvoiceDetailsView::class.java.classLoader) as InvoicePdfLabel
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (show) 1 else 0)
        dest.writeValue(maxCountLabel)
        dest.writeValue(invoiceImageLabel)
        dest.writeValue(invoicePdfLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadInvoiceDetailsView> {
        override fun createFromParcel(`in`: Parcel): UploadInvoiceDetailsView {
            return UploadInvoiceDetailsView(`in`)
        }

        override fun newArray(size: Int): Array<UploadInvoiceDetailsView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UploadInvoiceDetailsView> = Creator()
    }
}
