/*
 * Holds one backend payload of reference data as a single object that Gson fills from JSON. Each
 * property is bound to the JSON key named in its SerializedName annotation, so a Kotlin property
 * can be renamed without breaking parsing. The lists cover products, ranges, questions, dwelling
 * settings and mappings, and heatingTypeConfigurations reuses the ProductGrouping type.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Only productTypes and productGroupingDict are declared nullable. Not every parameter has a
 * default, so Gson can build this class without running its constructor; then a missing key leaves
 * a non-null property null, and the null default is not applied. Every property is var, so callers
 * can replace a list after parsing.
 */
data class MasterData(
    @SerializedName("applicationGroups")
    var applicationGroups: List<ApplicationGroup>,
    @SerializedName("countrySpec")
    var countrySpec: CountrySpec,
    @SerializedName("dwellingConfigurations")
    var dwellingConfigurations: List<DwellingConfiguration>,
    @SerializedName("dwellingInstallationCategories")
    var dwellingInstallationCategories: List<DwellingInstallationCategory>,
    @SerializedName("dwellingInstallationTypes")
    var dwellingInstallationTypes: List<DwellingInstallationType>,
    @SerializedName("dwellingRoomAssociationSettings")
    var dwellingRoomAssociationSettings: List<DwellingRoomAssociationSetting>,
    @SerializedName("dwellingRoomTypes")
    var dwellingRoomTypes: List<DwellingRoomType>,
    @SerializedName("dwellingSizes")
    var dwellingSizes: List<DwellingSize>,
    @SerializedName("dwellingTypes")
    var dwellingTypes: List<DwellingType>,
    @SerializedName("labelTypes")
    var labelTypes: List<LabelType>,
    @SerializedName("mappingDwellingSizeDwellingRoomTypes")
    var mappingDwellingSizeDwellingRoomTypes: List<MappingDwellingSizeDwellingRoomType>,
    @SerializedName("productGrouping")
    var productGrouping: List<ProductGrouping>,
    @SerializedName("productRangeColorMappings")
    var productRangeColorMappings: List<ProductRangeColorMapping>,
    @SerializedName("productRanges")
    var productRanges: List<ProductRange>,
    @SerializedName("productScopes")
    var productScopes: List<ProductScope>,
    @SerializedName("productTypes")
    var productTypes: List<ProductType>?,
    @SerializedName("products")
    var products: List<Product>,
    @SerializedName("questionCategories")
    var questionCategories: List<QuestionCategory>,
    @SerializedName("questions")
    var questions: List<Question>,
    @SerializedName("frameRanges")
    var frameRanges: List<FrameRange>,
    @SerializedName("additionalBomCategories")
    var additionalBomCategories: List<BomCategory>,
    @SerializedName("heatingTypeConfigurations")
    var heatingTypeConfigurations: List<ProductGrouping>,
    @SerializedName("productGroupingDict")
    var productGroupingDict: ProductGroupingDict? = null
)
