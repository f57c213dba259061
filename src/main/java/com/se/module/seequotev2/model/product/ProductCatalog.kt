/*
 * Holds one catalog of product, dwelling, room, frame-range and question data as a single value
 * object with no behavior of its own; callers read or replace its sections directly.
 */
package com.se.module.seequotev2.model.product

/**
 * Every property defaults to null, so a catalog can be built with no arguments and readers must
 * null-check each section. The var properties can be reassigned after construction, and
 * dwellingTypes can also change in place. Being a data class, equals, hashCode and copy cover all
 * properties, and copy shares the same list instances. Fields typed Any or List<Any> carry no
 * element type.
 */
data class ProductCatalog(

    var additionalBomCategories: List<AdditionalBomCategory>? = null,

    val applicationGroups: List<ApplicationGroup>? = null,

    val borderColors: Any? = null,

    var countrySpecs: CountrySpecs? = null,

    val currentVersion: Int? = null,

    val dwellingInstallationCategories: List<DwellingInstallationCategory>? = null,

    val dwellingInstallationType: List<DwellingInstallationType>? = null,

    var dwellingRoomTypes: List<DwellingRoomType>? = null,

    var dwellingSizeCompositionRoomTypes: List<DwellingSizeCompositionRoomType>? = null,

    var dwellingSizes: List<DwellingSize>? = null,

    var dwellingTypes: MutableList<DwellingType>? = null,

    val dwellingroomProductAssociation: List<DwellingroomProductAssociation>? = null,

    val enclosureDoorMappings: List<Any>? = null,

    val fDruleCombinations: List<FDruleCombination>? = null,

    var fdQuestions: List<FdQuestion>? = null,

    val fdRuleMandatoryQuestions: List<FdRuleMandatoryQuestion>? = null,

    var frameRanges: List<FrameRange>? = null,

    val functionColors: Any? = null,

    val labelTypes: List<LabelType>? = null,

    val productFrameRangeColor: Any? = null,

    var productRanges: List<ProductRange>? = null,

    var productScope: List<ProductScope>? = null,

    val productSupportSpecs: List<ProductSupportSpec>? = null,

    val productTypes: List<ProductType>? = null,

    var products: List<Product>? = null,

    val questionCategories: List<QuestionCategory>? = null,

    val questionRanges: List<Any>? = null,

    val wdSpecialLoads: List<Any>? = null,

    var hubRoomProducts: List<HubRoomProducts>? = null

)
