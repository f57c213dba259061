/*
 * Holds the twelve parts of the QR voucher screen, filled by Gson from the JSON keys named in each
 * @SerializedName and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor form a pair that must walk the fields in the same order, and the CREATOR
 * companion is how Android rebuilds an instance from a Parcel.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewQRVoucherScreen(
    @SerializedName("CongratulationsLabel")
    val congratulationsLabel: CongratulationsLabel,
    @SerializedName("SuccessfulLabel")
    val successfulLabel: SuccessfulLabel,
    @SerializedName("DiscountMessage")
    val discountMessage: DiscountMessage,
    @SerializedName("GiftMessage")
    val giftMessage: GiftMessage,
    @SerializedName("PleaseShowQRLabel")
    val pleaseShowQRLabel: PleaseShowQRLabel,
    @SerializedName("QrCodeImageView")
    val qrCodeImageView: QrCodeImageView,
    @SerializedName("TickImageView")
    val tickImageView: TickImageView,
    @SerializedName("QRCodeValidTillLabel")
    val qrCodeValidTillLabel: QRCodeValidTillLabel,
    @SerializedName("QRCodeScannedByLabel")
    val qrCodeScannedByLabel: QRCodeScannedByLabel,
    @SerializedName("YouCanViewLabel")
    val youCanViewLabel: YouCanViewLabel,
    @SerializedName("QRCodeExpiresLabel")
    val qrCodeExpiresLabel: QRCodeExpiresLabel,
    @SerializedName("OkButton")
    val okButton: OkButton
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them, using this class's class
     * loader to rebuild each nested object. If the order shifts, the casts get the wrong object
     * and throw. A null read back also fails, because every target type is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as CongratulationsLabel,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as SuccessfulLabel,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as DiscountMessage,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as GiftMessage,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as PleaseShowQRLabel,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as QrCodeImageView,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as TickImageView,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as QRCodeValidTillLabel,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as QRCodeScannedByLabel,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as YouCanViewLabel,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as QRCodeExpiresLabel,
        parcel.readValue(ViewQRVoucherScreen::class.java.classLoader) as OkButton
    ) {
    }

    /**
     * writeValue tags each value with its kind before writing it, so every field must be a type
     * Parcel can marshal, or writing throws at runtime. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(congratulationsLabel)
        parcel.writeValue(successfulLabel)
        parcel.writeValue(discountMessage)
        parcel.writeValue(giftMessage)
        parcel.writeValue(pleaseShowQRLabel)
        parcel.writeValue(qrCodeImageView)
        parcel.writeValue(tickImageView)
        parcel.writeValue(qrCodeValidTillLabel)
        parcel.writeValue(qrCodeScannedByLabel)
        parcel.writeValue(youCanViewLabel)
        parcel.writeValue(qrCodeExpiresLabel)
        parcel.writeValue(okButton)
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up by reflection when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ViewQRVoucherScreen> {
        override fun createFromParcel(parcel: Parcel): ViewQRVoucherScreen {
            return ViewQRVoucherScreen(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcel expects when it
         * reads typed arrays.
         */
        override fun newArray(size: Int): Array<ViewQRVoucherScreen?> {
            return arrayOfNulls(size)
        }
    }
}
