/*
 * Holds one country's quoting configuration as read from backend JSON by Gson: currency, VAT,
 * default frame, function-color and label ids, dwelling and product-range ids, hub count bounds,
 * and nested wiring-device and final-distribution product specs. Each property maps to the JSON
 * key named in its @SerializedName, and the class has no logic of its own.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.product.QuestionGrouping

/**
 * Gson builds this class without calling its constructor unless an instance creator is registered,
 * so the Kotlin defaults and non-null types are not applied: a missing key leaves the field null,
 * 0 or false. The documentFeatures elements come out as Gson's generic maps, lists or primitives.
 * equals and hashCode compare every property.
 */
data class CountrySpec(
    @SerializedName("countryCode")
    var countryCode: String?,
    @SerializedName("countryName")
    var countryName: String,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("defaultFrameColorId")
    var defaultFrameColorId: Int,
    @SerializedName("defaultFunctionColorId")
    var defaultFunctionColorId: Int,
    @SerializedName("defaultLabelTypeId")
    var defaultLabelTypeId: Int,
    @SerializedName("documentFeatures")
    var documentFeatures: List<Any>,
    @SerializedName("dwellingSizeId")
    var dwellingSizeId: Int,
    @SerializedName("dwellingTypeId")
    var dwellingTypeId: Int,
    @SerializedName("fdProductSpec")
    var fdProductSpec: FdProductSpec,
    @SerializedName("finalDistributionProductScopeId")
    var finalDistributionProductScopeId: Int,
    @SerializedName("isFinalDistributionConfigurationChecked")
    var isFinalDistributionConfigurationChecked: Boolean? = false,
    @SerializedName("isGuidedMode")
    var isGuidedMode: Boolean = false,
    @SerializedName("isSmartHomeSolutionConfigurationChecked")
    var isSmartHomeSolutionConfigurationChecked: Boolean? = false,
    @SerializedName("isVdiConfigurationChecked")
    var isVdiConfigurationChecked: Boolean? = false,
    @SerializedName("isWiringDeviceConfigurationChecked")
    var isWiringDeviceConfigurationChecked: Boolean? = false,
    @SerializedName("languageCode")
    var languageCode: String,
    @SerializedName("productRangeId")
    var productRangeId: Int,
    @SerializedName("spaceAvailability")
    var spaceAvailability: Double,
    @SerializedName("vat")
    var vat: Double,
    @SerializedName("wdProductSpec")
    var wdProductSpec: WdProductSpec,
    @SerializedName("countryAbbreviation")
    var countryAbbreviation: String,
    @SerializedName("hubMinCount")
        var hubMinCount:Int,
    @SerializedName("hubMaxCount")
        var hubMaxCount:Int,
    @SerializedName("defaultFrameRangeId")
    var defaultFrameRangeId:Int?,

        @SerializedName("newSCWidgetSelectorSpec")
        val newSCWidgetSelectorSpec: NewSCWidgetSelectorSpec? = null,
        @SerializedName("questionGrouping")
        var questionGrouping : List<QuestionGrouping>? = null
)
