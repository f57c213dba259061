package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.quote.SOC

//Data class to map the defaultData api response
data class DefaultDataRes(
    @SerializedName("defaultDwellingConfiguration")
    var defaultDwellingConfiguration: List<DefaultDwellingConfiguration>,
    @SerializedName("productListDefaultDevices")
    var productListDefaultDevices: List<ProductDefaultDevices>,
    @SerializedName("productRanges")
    var productRanges: List<ProductRange>,
    @SerializedName("smartHomeConfiguration")
    var smartHomeConfiguration: SmartHomeConfiguration,
    @SerializedName("countrySpec")
    var countrySpec: CountrySpec,
    var additionalBomEntries: List<AdditionalBomEntry> = ArrayList(),
    var soc: SOC? = null,
    var connectedEnergyManagementProducts: List<Product>? = null
) : ParentRes()
