/*
 * Holds the default setup a backend response gives for building a quote: dwelling presets, default
 * devices per product, product ranges, smart-home and country settings, plus optional extras. Gson
 * fills it from JSON by each @SerializedName key; properties without one map by their own names.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.quote.DiscountApplied
import com.se.module.seequotev2.model.quote.SOC

/**
 * Extends ParentRes. Properties with defaults can be left out when built in Kotlin, and the two
 * MutableList properties allow entries to be added in place after construction.
 */
data class DefaultDataRes(

    @SerializedName("defaultDwellingConfiguration")
    var defaultDwellingConfiguration: List<DefaultDwellingConfiguration>,

    @SerializedName("productListDefaultDevices")
    var productListDefaultDevices: MutableList<ProductDefaultDevices>,

    @SerializedName("productRanges")
    var productRanges: List<ProductRange>,

    @SerializedName("smartHomeConfiguration")
    var smartHomeConfiguration: SmartHomeConfiguration,

    @SerializedName("countrySpec")
    var countrySpec: CountrySpec,

    var additionalBomEntries: MutableList<AdditionalBomEntry> = mutableListOf(),

    var soc: SOC? = null,

    var connectedEnergyManagementProducts: List<Product>? = null,

    @SerializedName("wiserHeatingConfiguration")
    var wiserHeatingConfiguration: List<HeatingConfigurationItem>? = null,

    @SerializedName("discountApplied")
    var discountApplied: DiscountApplied? = null

) : ParentRes()
