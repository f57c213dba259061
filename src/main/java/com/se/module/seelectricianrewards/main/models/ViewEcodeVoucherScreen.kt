/*
 * Describes the e-code voucher screen as seven nested parts read from JSON keys, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the parts in field order
 * with writeValue. The private Parcel constructor reads them back in that same order and casts
 * each one. CREATOR is the entry point Android uses to rebuild the object.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewEcodeVoucherScreen (
    @SerializedName("CongratulationsLabel")
    val congratulationsLabel: CongratulationsLabel,

    @SerializedName("RedeemedLabel")
    val redeemedLabel: RedeemedLabel,

    @SerializedName("PleaseShowPinLabel")
    val pleaseShowPinLabel: PleaseShowPinLabel,

    @SerializedName("PinCodeValue")
    val pinCodeValue: PinCodeValue,

    @SerializedName("PinValidTillLabel")
    val pinValidTillLabel: PinValidTillLabel,

    @SerializedName("YouCanViewLabel")
    val youCanViewLabel: YouCanViewLabel,

    @SerializedName("DoneButton")
    val doneButton: DoneButton
) : Parcelable {
    /**
     * Reads must follow the write order exactly, or a cast fails with ClassCastException; the
     * class's own loader lets readValue find the nested model classes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(ViewEcodeVoucherScreen::class.java.classLoader) as CongratulationsLabel,
        parcel.readValue(ViewEcodeVoucherScreen::class.java.classLoader) as RedeemedLabel,
        parcel.readValue(ViewEcodeVoucherScreen::class.java.classLoader) as PleaseShowPinLabel,
        parcel.readValue(ViewEcodeVoucherScreen::class.java.classLoader) as PinCodeValue,
        parcel.readValue(ViewEcodeVoucherScreen::class.java.classLoader) as PinValidTillLabel,
        parcel.readValue(ViewEcodeVoucherScreen::class.java.classLoader) as YouCanViewLabel,
        parcel.readValue(ViewEcodeVoucherScreen::class.java.classLoader) as DoneButton
    ) {
    }

    /**
     * flags is ignored; writeValue tags each value with its type so that readValue can restore it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(congratulationsLabel)
        parcel.writeValue(redeemedLabel)
        parcel.writeValue(pleaseShowPinLabel)
        parcel.writeValue(pinCodeValue)
        parcel.writeValue(pinValidTillLabel)
        parcel.writeValue(youCanViewLabel)
        parcel.writeValue(doneButton)
    }

    /**
     * Zero means the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks for a static field of that name when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ViewEcodeVoucherScreen> {
        override fun createFromParcel(parcel: Parcel): ViewEcodeVoucherScreen {
            return ViewEcodeVoucherScreen(parcel)
        }

        override fun newArray(size: Int): Array<ViewEcodeVoucherScreen?> {
            return arrayOfNulls(size)
        }
    }
}
