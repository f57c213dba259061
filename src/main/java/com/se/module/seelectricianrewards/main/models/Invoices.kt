/*
 * Holds the invoices section settings that Gson fills from JSON, one property per named key plus a
 * show flag, and lets Android pass the object through a Parcel. writeToParcel and createFromParcel
 * must agree on field order. Eleven values are written and then the flag, and they are read back
 * in exactly that sequence.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Invoices(
    @SerializedName("ArrowImageView")
    val arrowImageView: ArrowImageView,
    @SerializedName("DividerView")
    val dividerView: DividerView,
    @SerializedName("InvoicesTitle")
    val invoicesTitle: InvoicesTitle,
    @SerializedName("LastUploadedLabel")
    val lastUploadedLabel: LastUploadedLabel,
    @SerializedName("ProgressCountLabel")
    val progressCountLabel: ProgressCountLabel,
    @SerializedName("ProgressTitleLabel")
    val progressTitleLabel: ProgressTitleLabel,
    @SerializedName("RejectedCountLabel")
    val rejectedCountLabel: RejectedCountLabel,
    @SerializedName("RejectedTitleLabel")
    val rejectedTitleLabel: RejectedTitleLabel,
    @SerializedName("UploadInvoiceButton")
    val uploadInvoiceButton: UploadInvoiceButton,
    @SerializedName("VerifiedCountLabel")
    val verifiedCountLabel: VerifiedCountLabel,
    @SerializedName("VerifiedTitleLabel")
    val verifiedTitleLabel: VerifiedTitleLabel,
    @SerializedName("show")
    val show: Boolean
) : Parcelable {

    /**
     * Each element goes through writeValue, which tags it with its type so readValue can rebuild
     * it. An element type that Parcel cannot write makes this call fail at runtime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(arrowImageView)
        parcel.writeValue(dividerView)
        parcel.writeValue(invoicesTitle)
        parcel.writeValue(lastUploadedLabel)
        parcel.writeValue(progressCountLabel)
        parcel.writeValue(progressTitleLabel)
        parcel.writeValue(rejectedCountLabel)
        parcel.writeValue(rejectedTitleLabel)
        parcel.writeValue(uploadInvoiceButton)
        parcel.writeValue(verifiedCountLabel)
        parcel.writeValue(verifiedTitleLabel)
        // The flag is stored as 1 for true and 0 for false, and createFromParcel treats any
        // non-zero int as true.
        parcel.writeInt(if (show) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android finds it as the static field it uses to rebuild Invoices from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Invoices> {
        override fun createFromParcel(parcel: Parcel): Invoices {
            // Reads follow the constructor-argument order, which matches the write order. Each
            // cast needs a non-null value of that type, so a swapped or missing entry makes the
            // cast throw.
            return Invoices(
                parcel.readValue(Invoices::class.java.classLoader) as ArrowImageView,
                parcel.readValue(Invoices::class.java.classLoader) as DividerView,
                parcel.readValue(Invoices::class.java.classLoader) as InvoicesTitle,
                parcel.readValue(Invoices::class.java.classLoader) as LastUploadedLabel,
                parcel.readValue(Invoices::class.java.classLoader) as ProgressCountLabel,
                parcel.readValue(Invoices::class.java.classLoader) as ProgressTitleLabel,
                parcel.readValue(Invoices::class.java.classLoader) as RejectedCountLabel,
                parcel.readValue(Invoices::class.java.classLoader) as RejectedTitleLabel,
                parcel.readValue(Invoices::class.java.classLoader) as UploadInvoiceButton,
                parcel.readValue(Invoices::class.java.classLoader) as VerifiedCountLabel,
                parcel.readValue(Invoices::class.java.classLoader) as VerifiedTitleLabel,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<Invoices?> {
            return arrayOfNulls(size)
        }
    }
}
