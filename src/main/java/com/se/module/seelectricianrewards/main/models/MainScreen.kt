/*
 * Holds the main screen's settings as one object per UI element, which Gson fills from the JSON
 * keys named in SerializedName, and lets them travel between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form a pair: both walk the fifteen fields in
 * constructor order, so the read side finds each value where the write side left it. Some fields
 * go through Parcel.writeValue and readValue, which tag each value with its type. Others go
 * through their own writeToParcel and creator calls. Each field must use the same style on both
 * sides, or the parcel is read out of step.
 */
package com.se.module.seelectricianrewards.main.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainScreen(
    @SerializedName("RetailerDetailsLabel") val retailerDetailsLabel: RetailerDetailsLabel,
    @SerializedName("StateView") val stateView: StateView,
    @SerializedName("CityView") val cityView: CityView,
    @SerializedName("DownArrowImageView") val downArrowImageView: DownArrowImageView,
    @SerializedName("UpArrowImageView") val upArrowImageView: UpArrowImageView,
    @SerializedName("SearchRetailerView") val searchRetailerView: SearchRetailerView,
    @SerializedName("PurchaseDateView") val purchaseDateView: PurchaseDateView,
    @SerializedName("UploadInvoiceView") val uploadInvoiceView: UploadInvoiceView,
    @SerializedName("ScanQrCodeView") val scanQrCodeView: ScanQrCodeView,
    @SerializedName("ChooseScanOrUploadInvoice") val chooseScanOrUploadInvoice: ChooseScanOrUploadInvoice,
    @SerializedName("MaxCountValueLabel") val maxCountValueLabel: MaxCountValueLabel,
    @SerializedName("RemoveImageView") val removeImageView: RemoveImageView,
    @SerializedName("UploadInvoiceDetailsView") val uploadInvoiceDetailsView: UploadInvoiceDetailsView,
    @SerializedName("ScanQrCodeDetailsView") val scanQrCodeDetailsView: ScanQrCodeDetailsView,
    @SerializedName("SubmitButton") val submitButton: SubmitButton,

) : Parcelable {

    /**
     * Writes the fields in constructor order. Adding, removing or reordering a field here needs
     * the same change in createFromParcel, or every later read is shifted onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(retailerDetailsLabel)
        stateView.writeToParcel(parcel, flags)
        cityView.writeToParcel(parcel, flags)
        parcel.writeValue(downArrowImageView)
        parcel.writeValue(upArrowImageView)
        searchRetailerView.writeToParcel(parcel, flags)
        purchaseDateView.writeToParcel(parcel, flags)
        uploadInvoiceView.writeToParcel(parcel, flags)
        scanQrCodeView.writeToParcel(parcel, flags)
        chooseScanOrUploadInvoice.writeToParcel(parcel, flags)
        parcel.writeValue(maxCountValueLabel)
        parcel.writeValue(removeImageView)
        uploadInvoiceDetailsView.writeToParcel(parcel, flags)
        scanQrCodeDetailsView.writeToParcel(parcel, flags)
        parcel.writeValue(submitButton)
    }

    /**
     * Returns 0, so none of the written contents is flagged as holding a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainScreen> {
        /**
         * Each readValue result is cast to its field type. A null or a different type read from
         * the parcel makes that cast throw, so no MainScreen is built.
         */
        override fun createFromParcel(parcel: Parcel): MainScreen {
            return MainScreen(
                parcel.readValue(MainScreen::class.java.classLoader) as RetailerDetailsLabel,
                StateView.createFromParcel(parcel),
                parcelableCreator<CityView>().createFromParcel(parcel),
                parcel.readValue(MainScreen::class.java.classLoader) as DownArrowImageView,
                parcel.readValue(MainScreen::class.java.classLoader) as UpArrowImageView,
                SearchRetailerView.createFromParcel(parcel),
                PurchaseDateView.createFromParcel(parcel),
                UploadInvoiceView.createFromParcel(parcel),
                ScanQrCodeView.createFromParcel(parcel),
                parcelableCreator<ChooseScanOrUploadInvoice>().createFromParcel(parcel),
                parcel.readValue(MainScreen::class.java.classLoader) as MaxCountValueLabel,
                parcel.readValue(MainScreen::class.java.classLoader) as RemoveImageView,
                UploadInvoiceDetailsView.CREATOR.createFromParcel(parcel),
                ScanQrCodeDetailsView.createFromParcel(parcel),
                parcel.readValue(MainScreen::class.java.classLoader) as SubmitButton
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<MainScreen?> {
            return arrayOfNulls(size)
        }
    }
}
