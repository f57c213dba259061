/*
 * Holds one proposal parsed by Gson: currency display settings, nested sections for range info,
 * distribution board, labour, material, room info and vdi, plus several boolean flags and a string
 * selection parameter; each JSON key matches its property name.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * use it to leave absent keys at empty strings, false, or a fresh nested object built for each
 * instance.
 */
data class Proposal(
    @SerializedName("currencyCode") var currencyCode: String = "",
    @SerializedName("currencyLeft") var currencyLeft: Boolean = false,
    @SerializedName("currencyName") var currencyName: String = "",
    @SerializedName("currencySign") var currencySign: String = "",
    @SerializedName("currencyVisible") var currencyVisible: Boolean = false,
    @SerializedName("defaultRangeInfo") var defaultRangeInfo: DefaultRangeInfo = DefaultRangeInfo(),
    @SerializedName("distributionBoard") var distributionBoard: DistributionBoard = DistributionBoard(),
    @SerializedName("incomerRatingPopup") var incomerRatingPopup: Boolean = false,
    @SerializedName("labour") var labour: Labour = Labour(),
    @SerializedName("material") var material: Material = Material(),
    @SerializedName("restrictedWdWarning") var restrictedWdWarning: Boolean = false,
    @SerializedName("roomInfo") var roomInfo: RoomInfo = RoomInfo(),
    @SerializedName("showOptimiseDialog") var showOptimiseDialog: Boolean = false,
    @SerializedName("vdi") var vdi: Vdi = Vdi(),
    @SerializedName("wdRefSelectionParameter") var wdRefSelectionParameter: String = ""
)
