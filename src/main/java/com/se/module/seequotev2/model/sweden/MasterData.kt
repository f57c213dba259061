/*
 * Holds reference data that Gson deserialises from one JSON object, where each top-level key maps
 * to a list of records, except countrySpec, which is a single object.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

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
    var additionalBomCategories: List<BomCategory>
)
