/*
 * Holds the display settings for the scan-result details: a visibility flag plus one config object
 * for each label, image view and web button, filled from JSON by Gson using the SerializedName
 * keys. It also passes between Android components as a Parcelable. writeToParcel writes the flag
 * as an int and each nested object with writeValue, and the parcel constructor reads them back in
 * the same order through CREATOR. The two sides are linked only by that field order, so any added,
 * removed or reordered property must change in both.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model; the parcel is written and read in declaration order.
 */
data class ScanQrCodeDetailsView(
    val show : Boolean,
    @SerializedName("MaxQrCountLabel")
    val maxQrCountLabel : MaxQrCountLabel,
    @SerializedName("QrCodeProductsLabel")
    val qrCodeProductsLabel : QrCodeProductsLabel,
    @SerializedName("ScanMoreLabel")
    val scanMoreLabel : ScanMoreLabel,
    @SerializedName("ScanMoreImageView")
    val scanMoreImageView : ScanMoreImageView,
    @SerializedName("SerialNumLabel")
    val serialNumLabel : SerialNumLabel,
    @SerializedName("ProductNameLabel")
    val productNameLabel : ProductNameLabel,
    @SerializedName("RewardsPointsLabel")
    val rewardsPointsLabel : RewardsPointsLabel,
    @SerializedName("RewardsPointsValueLabel")
    val rewardsPointsValueLabel : RewardsPointsValueLabel,
    @SerializedName("WebLinkButton")
    val webLinkButton : WebLinkButton,
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: the flag first, then the nine objects. A swapped
     * pair casts to the wrong type and throws, and a null value fails the non-null cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as MaxQrCountLabel,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as QrCodeProductsLabel,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as ScanMoreLabel,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as ScanMoreImageView,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as SerialNumLabel,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as ProductNameLabel,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as RewardsPointsLabel,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as RewardsPointsValueLabel,
        parcel.readValue(ScanQrCodeDetailsView::class.java.classLoader) as WebLinkButton
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any nonzero int reads back as true, so 1 and 0 round-trip to true and false.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(maxQrCountLabel)
        parcel.writeValue(qrCodeProductsLabel)
        parcel.writeValue(scanMoreLabel)
        parcel.writeValue(scanMoreImageView)
        parcel.writeValue(serialNumLabel)
        parcel.writeValue(productNameLabel)
        parcel.writeValue(rewardsPointsLabel)
        parcel.writeValue(rewardsPointsValueLabel)
        parcel.writeValue(webLinkButton)
    }

    /**
     * Returning 0 reports no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that the
     * platform looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ScanQrCodeDetailsView> {
        override fun createFromParcel(parcel: Parcel): ScanQrCodeDetailsView {
            return ScanQrCodeDetailsView(parcel)
        }

        /**
         * The array starts filled with nulls; the platform fills in the entries.
         */
        override fun newArray(size: Int): Array<ScanQrCodeDetailsView?> {
            return arrayOfNulls(size)
        }
    }

}
