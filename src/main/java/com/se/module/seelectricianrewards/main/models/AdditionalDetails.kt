/*
 * Describes which parts of an additional-details form are shown: a show flag plus one nested model
 * per element, each filled from the JSON key named in its SerializedName. The Parcel constructor
 * and writeToParcel must stay in mirrored order. The flag goes as an int, two models go through
 * writeValue and readValue, and every other model is written by its own writeToParcel and read
 * back by its creator. CREATOR lets Android rebuild instances from a Parcel.
 */
package com.se.module.seelectricianrewards.main.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalDetails(

    val show: Boolean,

    @SerializedName("InformationIcon")
    val informationIcon: InformationIcon,

    @SerializedName("HeadingText")
    val headingText: HeadingText,

    @SerializedName("IDCardOneView")
    val idCardOneView: IDCardOneView,

    @SerializedName("IDCardTwoView")
    val idCardTwoView: IDCardTwoView,

    @SerializedName("UPIIDView")
    val uPIIDView: UPIIDView,

    @SerializedName("AddressLabel")
    val addressLabel: AddressLabel,

    @SerializedName("HouseNumberView")
    val houseNumberView: HouseNumberView,

    @SerializedName("FullAddressView")
    val fullAddressView: FullAddressView,

    @SerializedName("PinCodeView")
    val pinCodeView: PinCodeView,

    @SerializedName("StateView")
    val stateView: StateView,

    @SerializedName("CityView")
    val cityView: CityView,

    @SerializedName("DistrictView")
    val districtView: DistrictView,

    @SerializedName("SaveButton")
    val saveButton: SaveButton

): Parcelable {
    /**
     * Reads fields in the exact sequence writeToParcel writes them, so adding, removing or
     * reordering one step shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(AdditionalDetails::class.java.classLoader) as InformationIcon,
        parcel.readValue(AdditionalDetails::class.java.classLoader) as HeadingText,
        IDCardOneView.createFromParcel(parcel),
        IDCardTwoView.createFromParcel(parcel),
        UPIIDView.createFromParcel(parcel),
        AddressLabel.createFromParcel(parcel),
        HouseNumberView.createFromParcel(parcel),
        parcelableCreator<FullAddressView>().createFromParcel(parcel),
        PinCodeView.createFromParcel(parcel),
        StateView.createFromParcel(parcel),
        parcelableCreator<CityView>().createFromParcel(parcel),
        DistrictView.createFromParcel(parcel),
        SaveButton.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        // writeValue puts a type tag before the data, and readValue in the constructor uses that
        // tag with this class's loader before the cast.
        parcel.writeValue(informationIcon)
        parcel.writeValue(headingText)
        // These models are written with no type tag or null marker, so each must be non-null and
        // is read back by calling its creator directly.
        idCardOneView.writeToParcel(parcel, flags)
        idCardTwoView.writeToParcel(parcel, flags)
        uPIIDView.writeToParcel(parcel, flags)
        addressLabel.writeToParcel(parcel, flags)
        houseNumberView.writeToParcel(parcel, flags)
        // The reading side obtains the creators for FullAddressView and CityView through
        // parcelableCreator.
        fullAddressView.writeToParcel(parcel, flags)
        pinCodeView.writeToParcel(parcel, flags)
        stateView.writeToParcel(parcel, flags)
        cityView.writeToParcel(parcel, flags)
        districtView.writeToParcel(parcel, flags)
        saveButton.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalDetails> {
        override fun createFromParcel(parcel: Parcel): AdditionalDetails {
            return AdditionalDetails(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
