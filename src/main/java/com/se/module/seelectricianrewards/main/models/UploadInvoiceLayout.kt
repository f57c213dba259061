/*
 * Models the upload-invoice section that Gson deserialises: a visibility flag plus eleven child
 * objects, each under its capitalised JSON key. It is Parcelable so the whole tree can be passed
 * in a Bundle or Intent. writeToParcel flattens the flag and then the children, and the protected
 * Parcel constructor rebuilds them by reading in the same sequence.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadInvoiceLayout(
    val show: Boolean,
    @SerializedName("UploadFileImageView")
    val uploadFileImageView: UploadFileImageView,
    @SerializedName("ScanQrImageView")
    val scanQrImageView: ScanQrImageView,
    @SerializedName("ScanBarImageView")
    val scanBarImageView: ScanBarImageView,
    @SerializedName("EarnPointsLabel")
    val earnPointsLabel: EarnPointsLabel,
    @SerializedName("ByUploadInvoiceLabel")
    val byUploadInvoiceLabel: ByUploadInvoiceLabel,
    @SerializedName("ByScanningSecretCodeLabel")
    val byScanningSecretCodeLabel: ByScanningSecretCodeLabel,
    @SerializedName("LastUploadedLabel")
    val lastUploadedLabel: LastUploadedLabel,
    @SerializedName("UploadInvoiceButton")
    val uploadInvoiceButton: UploadInvoiceButton,
    @SerializedName("ScanSecretCodeButton")
    val scanSecretCodeButton: ScanSecretCodeButton,
    @SerializedName("Divider")
    val divider: Divider,
    @SerializedName("InvoiceHistoryLayout")
    val invoiceHistoryLayout: InvoiceHistoryLayout
) : Parcelable {
    /**
     * Decoding is by position, so adding, removing or reordering a property means changing this
     * list and writeToParcel together. Otherwise a later read gets an object of another type, and
     * its cast fails with ClassCastException.
     */
    protected constructor(`in`: Parcel) : this(
        `in`.readInt() != 0,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as UploadFileImageView,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as ScanQrImageView,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as ScanBarImageView,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as EarnPointsLabel,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as ByUploadInvoiceLabel,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as ByScanningSecretCodeLabel,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as LastUploadedLabel,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as UploadInvoiceButton,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as ScanSecretCodeButton,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as Divider,
        `in`.readValue(UploadInvoiceLayout::class.java.classLoader) as InvoiceHistoryLayout
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as Int 1 or 0, and the constructor treats any nonzero value as true.
        dest.writeInt(if (show) 1 else 0)
        // writeValue records a type tag before each object, and readValue uses that tag to choose
        // how to rebuild it with the supplied class loader.
        dest.writeValue(uploadFileImageView)
        dest.writeValue(scanQrImageView)
        dest.writeValue(scanBarImageView)
        dest.writeValue(earnPointsLabel)
        dest.writeValue(byUploadInvoiceLabel)
        dest.writeValue(byScanningSecretCodeLabel)
        dest.writeValue(lastUploadedLabel)
        dest.writeValue(uploadInvoiceButton)
        dest.writeValue(scanSecretCodeButton)
        dest.writeValue(divider)
        dest.writeValue(invoiceHistoryLayout)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadInvoiceLayout> {
        override fun createFromParcel(`in`: Parcel): UploadInvoiceLayout {
            return UploadInvoiceLayout(`in`)
        }

        override fun newArray(size: Int): Array<UploadInvoiceLayout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, the form the Android framework looks up
         * when unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UploadInvoiceLayout> = Creator()
    }
}
