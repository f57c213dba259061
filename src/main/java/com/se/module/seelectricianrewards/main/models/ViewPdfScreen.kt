/*
 * Describes a PDF viewing screen as a PDF view plus previous and next buttons, mapped from JSON by
 * Gson and passed through an Android Parcel. All three fields go through writeValue and readValue,
 * so each carries its type information.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewPdfScreen(
    @SerializedName("PdfView")
    val pdfView: PdfView,
    @SerializedName("PreviousButton")
    val previousButton: PreviousButton,
    @SerializedName("NextButton")
    val nextButton: NextButton
) : Parcelable {
    /**
     * Reads follow writeToParcel's order: pdfView, previousButton, then nextButton.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ViewPdfScreen::class.java.classLoader) as PdfView,
        parcel.readValue(ViewPdfScreen::class.java.classLoader) as PreviousButton,
        parcel.readValue(ViewPdfScreen::class.java.classLoader) as NextButton
    ) {
    }

    /**
     * Changing this order requires the same change in the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pdfView)
        parcel.writeValue(previousButton)
        parcel.writeValue(nextButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewPdfScreen> {
        override fun createFromParcel(parcel: Parcel): ViewPdfScreen {
            return ViewPdfScreen(parcel)
        }

        override fun newArray(size: Int): Array<ViewPdfScreen?> {
            return arrayOfNulls(size)
        }
    }
}
