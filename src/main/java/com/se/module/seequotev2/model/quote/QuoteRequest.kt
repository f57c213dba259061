/*
 * Describes one quote request as a Gson-mapped JSON object in which every entry is optional, so a
 * caller fills in only the project settings, answers or change events it needs and leaves the rest
 * null. Each property carries a SerializedName that fixes its JSON key apart from its Kotlin name.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.product.AdditionalBomCategory

/**
 * Renaming a Kotlin property here leaves the JSON keys unchanged, while editing a SerializedName
 * string changes the key that is written or read. All properties default to null, and only
 * fdRangeChanged is a val, so it must be given through the constructor or copy rather than
 * assigned later.
 */
data class QuoteRequest(
    @SerializedName("IsInitialized")
    var isInitialized: Boolean? = null,

    @SerializedName("ProjectSettings")
    var projectSettings: Quote? = null,

    @SerializedName("DwellingSelectionChanged")
    var dwellingSelectionChanged: DwellingSelectionChanged? = null,

    @SerializedName("RoomChanged")
    var roomChanged: List<RoomChanged>? = null,

    @SerializedName("WD_ConfigurationCheckChanged")
    var wdConfigurationCheckChanged: Int? = null,

    @SerializedName("Wiser_ConfigurationCheckChanged")
    var wiserConfigurationCheckChanged: Int? = null,

    @SerializedName("FD_ConfigurationCheckChanged")
    var fdConfigurationCheckChanged: Int? = null,

    @SerializedName("VDI_ConfigurationCheckChanged")
    var vdiConfigurationCheckChanged: Int? = null,

    @SerializedName("FDRangeChanged")
    val fdRangeChanged: FDRangeChanged? = null,

    @SerializedName("NewHeatingTypeAnswers")
    var newHeatingTypeAnswers: List<NewHeatingTypeAnswers>? = null,

    @SerializedName("WDStyleChanged")
    var wdStyleChanged: WDStyleChanged? = null,

    @SerializedName("NewWiserAnswers")
    var newWiserAnswers: List<NewWiserAnswers>? = null,

    @SerializedName("ShutterControlSpecialLoadChanged")
    var shutterControlSpecialLoadChanged: Int? = null,

    @SerializedName("NewFDAnswers")
    var newFDAnswers: List<NewFDAnswers>? = null,

    @SerializedName("WiserDeviceChanged")
    var wiserDeviceChanged: List<DeviceChanged>? = null,

    @SerializedName("WDDeviceChanged")
    var wdDeviceChanged: List<DeviceChanged>? = null,

    @SerializedName("AdditionalBomEntriesAdded")
    var additionalBomEntriesAdded: List<AdditionalBomCategory>? = null,

    @SerializedName("AdditionalBomEntriesModified")
    var additionalBomEntriesModified: List<AdditionalBomEntriesModified>? = null,

    @SerializedName("DiscountAdded")
    var discountAdded: List<DiscountAdded>? = null,

    @SerializedName("VATAmountChanged")
    var vatAmountChanged: VATAmountChanged? = null,

    @SerializedName("NewVDIAnswers")
    var newVdiAnswers: List<NewFDAnswers>? = null,
)
