/*
 * Maps a JSON configuration document, read with Gson, onto one object per top-level section and
 * makes the whole tree Parcelable so it can be passed through Android Parcels. Writing and reading
 * are paired by position: writeToParcel emits the sections in constructor order and the Parcel
 * constructor reads them back in that same order. Country, MobileNumberCode and CurrencyCode go
 * through writeValue/readValue, which store a type tag with the value. Every other section writes
 * itself inline and is rebuilt through its own creator.
 */
package com.se.module.seelectricianrewards.main.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each property to its capitalised JSON key, so renaming a Kotlin property
 * does not change which key fills it.
 */
data class CountryJSON(
    @SerializedName("CommonElements")
    val commonElements: CommonElements,
    @SerializedName("Country")
    val country: Country,
    @SerializedName("MobileNumberCode")
    val mobileNumberCode: MobileNumberCode,
    @SerializedName("CurrencyCode")
    val currencyCode: CurrencyCode,
    @SerializedName("Home")
    val home: Home,

    @SerializedName("HomeLatest")
    val homeLatest: HomeLatest,

    @SerializedName("DealOfTheDayScreenUI")
    val dealOfTheDayScreenUi: DealOfTheDayScreenUI,

    @SerializedName("UploadInvoice")
    val uploadInvoice: UploadInvoice,

    @SerializedName("Redemption")
    val redemption: Redemption,

    @SerializedName("SpecialEvents")
    val specialEvents: SpecialEvents,

    @SerializedName("AdditionalDetails")
    val additionalDetails: AdditionalDetails,

    @SerializedName("ScanSecretCodeScreen")
    val scanSecretCodeScreen: ScanSecretCodeScreen,

    @SerializedName("LanguageSelection")
    val languageSelection: LanguageSelection
) : Parcelable {
    // Nested parcelables are stored inline (no class name), so they are read back through their own CREATOR
    constructor(parcel: Parcel) : this(
        parcelableCreator<CommonElements>().createFromParcel(parcel),
        parcel.readValue(CountryJSON::class.java.classLoader) as Country,
        parcel.readValue(CountryJSON::class.java.classLoader) as MobileNumberCode,
        parcel.readValue(CountryJSON::class.java.classLoader) as CurrencyCode,
        Home.CREATOR.createFromParcel(parcel),
        HomeLatest.CREATOR.createFromParcel(parcel),
        DealOfTheDayScreenUI.CREATOR.createFromParcel(parcel),
        UploadInvoice.CREATOR.createFromParcel(parcel),
        parcelableCreator<Redemption>().createFromParcel(parcel),
        parcelableCreator<SpecialEvents>().createFromParcel(parcel),
        AdditionalDetails.CREATOR.createFromParcel(parcel),
        ScanSecretCodeScreen.CREATOR.createFromParcel(parcel),
        LanguageSelection.CREATOR.createFromParcel(parcel)
    )

    /**
     * This sequence must mirror the Parcel constructor exactly. Adding, removing or reordering a
     * section on only one side shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        commonElements.writeToParcel(parcel, flags)
        parcel.writeValue(country)
        parcel.writeValue(mobileNumberCode)
        parcel.writeValue(currencyCode)
        home.writeToParcel(parcel, flags)
        homeLatest.writeToParcel(parcel, flags)
        dealOfTheDayScreenUi.writeToParcel(parcel, flags)
        uploadInvoice.writeToParcel(parcel, flags)
        redemption.writeToParcel(parcel, flags)
        specialEvents.writeToParcel(parcel, flags)
        additionalDetails.writeToParcel(parcel, flags)
        scanSecretCodeScreen.writeToParcel(parcel, flags)
        languageSelection.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 reports no special content, such as file descriptors, to the framework.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as the static CREATOR
     * field. newArray returns an all-null array that the framework fills.
     */
    companion object CREATOR : Parcelable.Creator<CountryJSON> {
        override fun createFromParcel(parcel: Parcel): CountryJSON {
            return CountryJSON(parcel)
        }

        override fun newArray(size: Int): Array<CountryJSON?> {
            return arrayOfNulls(size)
        }
    }
}
