/*
 * Bundles six nested screen-element objects, whose JSON keys are mapped by Gson's @SerializedName,
 * and makes the bundle Parcelable so it can be passed between Android components. writeToParcel
 * writes the six properties with writeValue in constructor order. CREATOR.createFromParcel reads
 * them back with readValue in that same order, so the two lists must always change together.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScanSecretCodeScreen(
    @SerializedName("ScanView")
    val scanView: ScanView,
    @SerializedName("ScanSecretCodeLabel")
    val scanSecretCodeLabel: ScanSecretCodeLabel,
    @SerializedName("ScanSecretCodeValue")
    val scanSecretCodeValue: ScanSecretCodeValue,
    @SerializedName("OrLabel")
    val orLabel: OrLabel,
    @SerializedName("EnterManuallyLabel")
    val enterManuallyLabel: EnterManuallyLabel,
    @SerializedName("SubmitButton")
    val submitButton: SubmitButton
) : Parcelable {
    /**
     * Android locates this companion through the CREATOR name to rebuild instances and arrays from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ScanSecretCodeScreen> {
        /**
         * Reads values by position, so slot one becomes scanView and so on. The class loader lets
         * readValue resolve the element classes. Each cast is to a non-null type, so a null or
         * wrongly ordered value throws here.
         */
        override fun createFromParcel(parcel: Parcel): ScanSecretCodeScreen {
            return ScanSecretCodeScreen(
                parcel.readValue(ScanSecretCodeScreen::class.java.classLoader) as ScanView,
                parcel.readValue(ScanSecretCodeScreen::class.java.classLoader) as ScanSecretCodeLabel,
                parcel.readValue(ScanSecretCodeScreen::class.java.classLoader) as ScanSecretCodeValue,
                parcel.readValue(ScanSecretCodeScreen::class.java.classLoader) as OrLabel,
                parcel.readValue(ScanSecretCodeScreen::class.java.classLoader) as EnterManuallyLabel,
                parcel.readValue(ScanSecretCodeScreen::class.java.classLoader) as SubmitButton
            )
        }

        override fun newArray(size: Int): Array<ScanSecretCodeScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(scanView)
        parcel.writeValue(scanSecretCodeLabel)
        parcel.writeValue(scanSecretCodeValue)
        parcel.writeValue(orLabel)
        parcel.writeValue(enterManuallyLabel)
        parcel.writeValue(submitButton)
    }
}
