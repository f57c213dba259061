/*
 * Holds a show flag plus one object per element of a voucher detail screen, filled from JSON keys
 * named in the SerializedName annotations, and lets the whole set travel in an Android Parcel.
 * writeToParcel writes the flag as an int and then each element in constructor order, and
 * Creator.createFromParcel reads them back in that same order. Nothing tags the values, so adding,
 * removing or reordering a field means changing both methods in step.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The show property has no SerializedName, so its JSON key is its own name; every other property
 * uses the capitalized key in its annotation.
 */
data class ViewVoucherScreen(
    val show: Boolean,
    @SerializedName("VoucherImage")
    val voucherImage: VoucherImage,
    @SerializedName("VoucherName")
    val voucherName: VoucherName,
    @SerializedName("VoucherId")
    val voucherId: VoucherId,
    @SerializedName("RewardPoints")
    val rewardPoints: RewardPoints,
    @SerializedName("RedeemedOnLabel")
    val redeemedOnLabel: RedeemedOnLabel,
    @SerializedName("RedeemedDate")
    val redeemedDate: RedeemedDate,
    @SerializedName("ExpiryLabel")
    val expiryLabel: ExpiryLabel,
    @SerializedName("ExpiryDate")
    val expiryDate: ExpiryDate,
    @SerializedName("Divider")
    val divider: Divider,
    @SerializedName("CardNumberLabel")
    val cardNumberLabel: CardNumberLabel,
    @SerializedName("CardNumberValue")
    val cardNumberValue: CardNumberValue,
    @SerializedName("CardPinLabel")
    val cardPinLabel: CardPinLabel,
    @SerializedName("CardPinValue")
    val cardPinValue: CardPinValue,
    @SerializedName("AmountLabel")
    val amountLabel: AmountLabel,
    @SerializedName("AmountValue")
    val amountValue: AmountValue,
    @SerializedName("OkButton")
    val okButton: OkButton
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<ViewVoucherScreen> {
        override fun createFromParcel(parcel: Parcel): ViewVoucherScreen {
            return ViewVoucherScreen(
                parcel.readInt() != 0,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as VoucherImage,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as VoucherName,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as VoucherId,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as RewardPoints,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as RedeemedOnLabel,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as RedeemedDate,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as ExpiryLabel,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as ExpiryDate,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as Divider,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as CardNumberLabel,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as CardNumberValue,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as CardPinLabel,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as CardPinValue,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as AmountLabel,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as AmountValue,
                parcel.readValue(ViewVoucherScreen::class.java.classLoader) as OkButton,
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ViewVoucherScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewVoucherScreen> = Creator()
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0 to match the nonzero check in createFromParcel.
        out.writeInt(if (show) 1 else 0)
        out.writeValue(voucherImage)
        out.writeValue(voucherName)
        out.writeValue(voucherId)
        out.writeValue(rewardPoints)
        out.writeValue(redeemedOnLabel)
        out.writeValue(redeemedDate)
        out.writeValue(expiryLabel)
        out.writeValue(expiryDate)
        out.writeValue(divider)
        out.writeValue(cardNumberLabel)
        out.writeValue(cardNumberValue)
        out.writeValue(cardPinLabel)
        out.writeValue(cardPinValue)
        out.writeValue(amountLabel)
        out.writeValue(amountValue)
        out.writeValue(okButton)
    }
}
