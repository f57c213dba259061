/*
 * Groups the settings for nine nested upload-invoice screens and popups, mapped from JSON keys,
 * and makes the whole group Parcelable. writeToParcel has each nested part write itself in a fixed
 * order, except the image screen, which goes through writeValue. The Parcel constructor, reached
 * via CREATOR, reads the parts back in that same sequence, so the two lists must stay aligned.
 */
package com.se.module.seelectricianrewards.main.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadInvoice(
    @SerializedName("MainScreen")
    val mainScreen: MainScreen,
    @SerializedName("InformationScreen")
    val informationScreen: InformationScreen,
    @SerializedName("SearchRetailerScreen")
    val searchRetailerScreen: SearchRetailerScreen,
    @SerializedName("FileChooserPopUp")
    val fileChooserPopup: FileChooserPopUp,
    @SerializedName("ViewPdfScreen")
    val viewPdfScreen: ViewPdfScreen,
    @SerializedName("HistoryScreen")
    val historyScreen: HistoryScreen,
    @SerializedName("ViewInvoice")
    val viewInvoice: ViewInvoice,
    @SerializedName("ViewImageScreen")
    val  viewImageScreen:ViewImageScreen,
    @SerializedName("ScanQrCodeScreen")
    val scanQrCodeScreen: ScanQrCodeScreen
):Parcelable {
    /**
     * Each read consumes the bytes the matching write produced, so adding or reordering a field
     * means changing both this constructor and writeToParcel in step.
     */
    constructor(parcel: Parcel) : this(
        MainScreen.CREATOR.createFromParcel(parcel),
        InformationScreen.CREATOR.createFromParcel(parcel),
        SearchRetailerScreen.CREATOR.createFromParcel(parcel),
        parcelableCreator<FileChooserPopUp>().createFromParcel(parcel),
        ViewPdfScreen.CREATOR.createFromParcel(parcel),
        HistoryScreen.CREATOR.createFromParcel(parcel),
        ViewInvoice.CREATOR.createFromParcel(parcel),
        parcel.readValue(UploadInvoice::class.java.classLoader) as ViewImageScreen,
        ScanQrCodeScreen.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mainScreen.writeToParcel(parcel, flags)
        informationScreen.writeToParcel(parcel, flags)
        searchRetailerScreen.writeToParcel(parcel, flags)
        // FileChooserPopUp writes itself directly here, but the constructor reads it back through
        // parcelableCreator rather than a CREATOR field.
        fileChooserPopup.writeToParcel(parcel, flags)
        viewPdfScreen.writeToParcel(parcel, flags)
        historyScreen.writeToParcel(parcel, flags)
        viewInvoice.writeToParcel(parcel, flags)
        // writeValue stores a type tag before the value. The constructor's readValue needs that
        // tag, together with this class's loader, to rebuild the object before casting it.
        parcel.writeValue(viewImageScreen)
        scanQrCodeScreen.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadInvoice> = object : Parcelable.Creator<UploadInvoice> {
            override fun createFromParcel(parcel: Parcel): UploadInvoice {
                return UploadInvoice(parcel)
            }

            override fun newArray(size: Int): Array<UploadInvoice?> {
                return arrayOfNulls(size)
            }
        }
    }

}
