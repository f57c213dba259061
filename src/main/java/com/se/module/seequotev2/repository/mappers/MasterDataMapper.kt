/*
 * Turns a backend MasterDataRes response into the ProductCatalog model used by the module.
 * mapToProductCatalog fills each catalog field from its own private getter. Each getter reads
 * data.masterData through safe calls, so a missing section usually yields a null list, though some
 * fields fall back to empty lists, empty strings or zeros. Product ranges are the most involved
 * part: their colors are built by cross-referencing productRangeColorMappings, once from the
 * function-color side and once from the frame-color side. The object keeps no state, and
 * mapProduct is public so single backend products can be converted without building a whole
 * catalog.
 */
package com.se.module.seequotev2.repository.mappers

import com.se.module.seequotev2.helper.toInt
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.ProductRangeColorMapping
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.model.product.CountrySpecs
import com.se.module.seequotev2.model.product.DefaultEnclosure
import com.se.module.seequotev2.model.product.DwellingDefault
import com.se.module.seequotev2.model.product.DwellingRoomAssociationSetting
import com.se.module.seequotev2.model.product.DwellingRoomType
import com.se.module.seequotev2.model.product.DwellingSize
import com.se.module.seequotev2.model.product.DwellingSizeCompositionRoomType
import com.se.module.seequotev2.model.product.DwellingType
import com.se.module.seequotev2.model.product.FdProductSpec
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.FrameColor
import com.se.module.seequotev2.model.product.FrameRange
import com.se.module.seequotev2.model.product.FunctionColor
import com.se.module.seequotev2.model.product.HubRoomProducts
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.product.ProductAttribute
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.product.ProductRange
import com.se.module.seequotev2.model.product.ProductRangeState
import com.se.module.seequotev2.model.product.ProductScope
import com.se.module.seequotev2.model.product.SelectionGuide
import com.se.module.seequotev2.model.product.WdProductSpec

object MasterDataMapper {
    /**
     * Every getter only reads data and writes one catalog field, so the order of these assignments
     * does not change the result.
     */
    fun mapToProductCatalog(data: MasterDataRes): ProductCatalog {
        return ProductCatalog().apply {
            dwellingTypes = getDwellingTypes(data)
            dwellingSizes = getDwellingSizes(data)
            productScope = getProductScope(data)
            productRanges = getProductRanges(data)
            frameRanges = getFrameRanges(data)
            fdQuestions = getFdQuestions(data)
            dwellingRoomTypes = getDwellingRoomTypes(data)
            products = getProducts(data)
            countrySpecs = getCountrySpecs(data)
            dwellingSizeCompositionRoomTypes = getDwellingSizeCompositionRoomTypes(data)
            additionalBomCategories = getAdditionalBomCategories(data)
            hubRoomProducts = getHubRoomProducts(data)
        }
    }

    /**
     * Keeps only groupings whose dwellingRoomTypeName is exactly "Hub", a case-sensitive match.
     * The result is null when masterData or productGrouping is absent, and an empty list when
     * nothing matches.
     */
    private fun getHubRoomProducts(data: MasterDataRes): List<HubRoomProducts>? {
        val hubRoomProducts = data.masterData?.productGrouping
            ?.filter { it.dwellingRoomTypeName == "Hub" }
            ?.map { productGrouping ->
                HubRoomProducts(
                    cId = productGrouping.colorId,
                    dIId = productGrouping.dwellingInstallationTypeId,
                    drtId = productGrouping.dwellingRoomTypeId,
                    pId = productGrouping.productId,
                    qty = productGrouping.quantity,
                    rId = productGrouping.rangeId,
                    optionId = productGrouping.optionId,
                )
            }
        return hubRoomProducts
    }

    private fun getAdditionalBomCategories(data: MasterDataRes): List<AdditionalBomCategory>? {
        return data.masterData?.additionalBomCategories?.map { bomCategories ->
            AdditionalBomCategory(
                bomCategoryId = bomCategories.additionalBomCategoryId,
                categoryName = bomCategories.additionalBomCategoryName
            )
        }
    }

    /**
     * The unnamed 0 sits between named arguments. Kotlin allows that only while every named
     * argument stays in its declared position, so these arguments must follow the constructor's
     * parameter order.
     */
    private fun getDwellingSizeCompositionRoomTypes(data: MasterDataRes): List<DwellingSizeCompositionRoomType>? {
        return data.masterData?.mappingDwellingSizeDwellingRoomTypes?.map { mappingDwellingSizeDwellingRoomType ->
            DwellingSizeCompositionRoomType(
                dwellingCompositionId = mappingDwellingSizeDwellingRoomType.dwellingCompositionId,
                dwellingRoomTypeId = mappingDwellingSizeDwellingRoomType.dwellingRoomTypeId,
                dwellingSizeId = mappingDwellingSizeDwellingRoomType.dwellingSizeId,
                0,
                quantity = mappingDwellingSizeDwellingRoomType.quantity
            )
        }
    }

    /**
     * Always returns a CountrySpecs, even when countrySpec is missing. Absent strings become "",
     * vat becomes 0.0 and each wdProductSpec id becomes 0, while lists such as
     * dwellingRoomAssociationSettings and defaultEnclosures stay null. The country code is
     * uppercased, so "fr" is stored as "FR". Positional literals are mixed with named arguments
     * here, so the argument order has to match the constructor's parameter order exactly.
     */
    private fun getCountrySpecs(data: MasterDataRes): CountrySpecs {
        return CountrySpecs(
            countryAbbrevation = data.masterData?.countrySpec?.countryAbbreviation ?: "",
            countryCode = data.masterData?.countrySpec?.countryCode?.uppercase() ?: "",
            countryName = data.masterData?.countrySpec?.countryName ?: "",
            0,
            currency = data.masterData?.countrySpec?.currency ?: "",
            emptyList<DwellingDefault>(),
            dwellingRoomAssociationSettings = data.masterData?.dwellingRoomAssociationSettings?.map {
                // Copies each backend setting one-to-one. Only the field names change, for example
                // dwellingRoomAssociationSettingId becomes roomAssociationSettingsID.
                DwellingRoomAssociationSetting(
                    defaultOptionID = it.defaultOptionId,
                    dwellingRoomTypeID = it.dwellingRoomTypeId,
                    isActive = it.isActive,
                    productScopeId = it.productScopeId,
                    questionId = it.questionId,
                    roomAssociationSettingsID = it.dwellingRoomAssociationSettingId,
                )
            },
            0,
            fdProductSpec = FdProductSpec(
                null,
                defaultEnclosures = data.masterData?.countrySpec?.fdProductSpec?.defaultEnclosures?.map {
                    // Only the enclosure id and range id are carried over for each default
                    // enclosure.
                    DefaultEnclosure(
                        eId = it.eId,
                        rId = it.rId,
                    )
                },
                defaultLabelTypeId = data.masterData?.countrySpec?.fdProductSpec?.defaultLabelTypeId,
                null,
                disableSWBNetworkType = data.masterData?.countrySpec?.fdProductSpec?.disableSWBNetworkType,
                disableSWBRuleEngine = data.masterData?.countrySpec?.fdProductSpec?.disableSWBRuleEngine,
                null,
                null,
                null,
                groupingMcbCountToAddRccb = data.masterData?.countrySpec?.fdProductSpec?.groupingMcbCountToAddRccb,
                null,
                null,
                spaceAvailability = data.masterData?.countrySpec?.fdProductSpec?.spaceAvailability,
                null,
                null
            ),
            0,
            false,
            false,
            languageCode = data.masterData?.countrySpec?.languageCode ?: "",
            null,
            null,
            null,
            null,
            false,
            0,
            vat = data.masterData?.countrySpec?.vat ?: 0.0,
            0,
            wdProductSpec = WdProductSpec(
                apartmentDwellingTypeId = data.masterData?.countrySpec?.wdProductSpec?.apartmentDwellingTypeId
                    ?: 0,
                bedRoomTypeId = data.masterData?.countrySpec?.wdProductSpec?.bedRoomTypeId ?: 0,
                defaultDwellingInstallationCategorieId = data.masterData?.countrySpec?.wdProductSpec?.defaultDwellingInstallationCategoryId
                    ?: 0,
                defaultFDRangeID = data.masterData?.countrySpec?.wdProductSpec?.defaultFDRangeID
                    ?: 0,
                defaultFrameRangeColorId = data.masterData?.countrySpec?.wdProductSpec?.defaultFrameRangeColorId
                    ?: 0,
                defaultFrameRangeId = data.masterData?.countrySpec?.wdProductSpec?.defaultFrameRangeId
                    ?: 0,
                defaultFunctionColorId = data.masterData?.countrySpec?.wdProductSpec?.defaultFunctionColorId
                    ?: 0,
                defaultWDRangeId = data.masterData?.countrySpec?.wdProductSpec?.defaultWDRangeId
                    ?: 0,
                0,
                restrictedModifyFunctionProductTypes = data.masterData?.countrySpec?.wdProductSpec?.restrictedModifyFunctionProductTypes
                    ?: listOf(),
                data.masterData?.countrySpec?.wdProductSpec?.selectionGuides?.map {
                    // Passed positionally as the last WdProductSpec argument. It stays null when
                    // selectionGuides is absent, whereas restrictedModifyFunctionProductTypes
                    // above falls back to an empty list.
                    SelectionGuide(
                        globalId = it.globalId,
                        productRangeId = it.productRangeId
                    )
                },
            ),
            questionGrouping = data.masterData?.countrySpec?.questionGrouping,
            hubMaxCount = data.masterData?.countrySpec?.hubMaxCount,
            hubMinCount = data.masterData?.countrySpec?.hubMinCount,
            newSCWidgetSelectorSpec = data.masterData?.countrySpec?.newSCWidgetSelectorSpec,
        )
    }

    /**
     * Passes the whole response to mapProduct so that each product can look up its product type.
     */
    private fun getProducts(data: MasterDataRes): List<Product>? {
        return data.masterData?.products?.map { product ->
            mapProduct(product, data)
        }
    }

    /**
     * Finds the product's type by productTypeId to set the box, frame and function flags. When
     * data, masterData or productTypes is null, no type is found and all three flags are false.
     * When productTypes exists but has no entry with a matching id, first throws
     * NoSuchElementException, which fails the whole catalog mapping.
     */
    fun mapProduct(product: com.se.module.seequotev2.model.backendV2.Product, data: MasterDataRes?): Product {
        val productTypeData =
            data?.masterData?.productTypes?.first { productType -> productType.productTypeId == product.productTypeId }
        // Type names are compared exactly, and one type name can match at most one of these three
        // flags.
        val isFunctionProduct = (productTypeData?.typeName == "Function")
        val isFrameProduct = (productTypeData?.typeName == "Frame")
        val isBox = (productTypeData?.typeName == "Box")

        // A null price becomes 0.0. The backend attributes milliAmperes and incomerCurrent are
        // stored as ampere and lcCurrent.
        return Product(
            null,
            0,
            isBox = isBox.toInt,
            isEnclosure = product.isEnclosure.toInt,
            isFrame = isFrameProduct.toInt,
            isFunction = isFunctionProduct.toInt,
            price = product.price?.toDouble() ?: 0.0,
            productAttribute = ProductAttribute(
                curve = product.productAttribute?.curve,
                pole = product.productAttribute?.pole,
                ampere = product.productAttribute?.milliAmperes,
                ratedCurrent = product.productAttribute?.ratedCurrent,
                lcCurrent = product.productAttribute?.incomerCurrent,
                pitches = product.productAttribute?.pitches
            ),
            productId = product.productId,
            productScopeId = product.productScopeId,
            0,
            productTypeId = product.productTypeId,
            reference = product.reference,
            null,
            null,
            null,
            0,
            0,
            0,
            false,
            0,
            null,
            null,
            0,
            secondaryReference = product.secondaryReference,
            isActive = product.isActive,
        )
    }

    /**
     * Each frame range gets an empty localeName and the positional false, since the response
     * provides neither.
     */
    private fun getFrameRanges(data: MasterDataRes): List<FrameRange>? {
        return data.masterData?.frameRanges?.map { frameRange ->
            FrameRange(
                frameRangeId = frameRange.frameRangeId,
                name = frameRange.frameRange,
                localeName = "",
                false,
            )
        }
    }

    /**
     * Removes room types named "Generic_Room" in any letter case, so "generic_room" is dropped
     * too. Entries with a null name pass the filter.
     */
    private fun getDwellingRoomTypes(data: MasterDataRes): List<DwellingRoomType>? {
        return data.masterData?.dwellingRoomTypes
            ?.filter {
                !it.dwellingRoomTypeName.equals(
                    "Generic_Room",
                    ignoreCase = true
                )
            }
            ?.map { dwellingRoomType ->
                DwellingRoomType(
                    dwellingRoomTypeId = dwellingRoomType.dwellingRoomTypeId,
                    image = dwellingRoomType.imageName,
                    name = dwellingRoomType.dwellingRoomTypeName,
                    "",
                    userDefined = dwellingRoomType.userDefined,
                    0,
                    range = "",
                    color = "",
                )

            }
    }

    /**
     * Returned as a mutable list, unlike most getters here, which return read-only lists.
     */
    private fun getDwellingTypes(data: MasterDataRes): MutableList<DwellingType>? {
        return data.masterData?.dwellingTypes?.map { dwellingType ->
            DwellingType(
                dwellingTypeId = dwellingType.dwellingTypeId,
                name = dwellingType.dwellingTypeName
            )
        }?.toMutableList()
    }

    /**
     * Each size takes its dwellingTypeId from the first dwellingConfiguration with the same size
     * id. For example, size 3 with configurations (size 3, type 1) and (size 3, type 2) gets type
     * 1. It gets -1 when no configuration matches or when dwellingConfigurations is absent. The
     * configurations are scanned once for every size.
     */
    private fun getDwellingSizes(data: MasterDataRes): List<DwellingSize>? {
        return data.masterData?.dwellingSizes?.map { dwellingSizes ->
            DwellingSize(
                dwellingSizeId = dwellingSizes.dwellingSizeId,
                dwellingTypeId = data.masterData?.dwellingConfigurations
                    ?.firstOrNull { it.dwellingSizeId == dwellingSizes.dwellingSizeId }?.dwellingTypeId
                    ?: -1,
                null,
                name = dwellingSizes.dwellingSizeName,
                null,
                false,
            )
        }
    }

    /**
     * Only the id and name come from the response; the remaining positional values are fixed
     * defaults.
     */
    private fun getProductScope(data: MasterDataRes): List<ProductScope>? {
        return data.masterData?.productScopes?.map { productScope ->
            ProductScope(
                productScopeId = productScope.productScopeId,
                productScopeName = productScope.productScopeName,
                null,
                null,
                false,
            )
        }
    }

    /**
     * For each range, every color mapping with the same range id yields one function color and one
     * frame color. For example, mappings (range 5, function A, frame X) and (range 5, function A,
     * frame Y) add A twice and X and Y once each. Only the function colors go through distinct(),
     * which keeps entries that differ under FunctionColor's equals. Frame colors are not
     * de-duplicated, so a frame color shared by several function colors appears once per mapping.
     * Every range starts as ENABLED.
     */
    private fun getProductRanges(data: MasterDataRes): List<ProductRange>? {
        return data.masterData?.productRanges?.map { productRange ->
            val primaryColors = mutableListOf<FunctionColor>()
            val secondaryColors = mutableListOf<FrameColor>()
            data.masterData?.productRangeColorMappings
                ?.filter { item -> item.productRangeId == productRange.productRangeId }
                ?.forEach { productRangeColorMapping ->
                    primaryColors.add(getFunctionColor(data, productRangeColorMapping))
                    secondaryColors.add(getFrameColor(data, productRangeColorMapping))
                }
            ProductRange(
                null,
                name = productRange.productRangeName,
                null,
                productRangeId = productRange.productRangeId,
                productScopeId = productRange.productScopeId,
                productFrameRangeColor = secondaryColors,
                functionColors = primaryColors.distinct(),
                false,
                selection = ProductRangeState.ENABLED,
                false,
                null,
            )
        }?.toMutableList()
    }

    /**
     * Builds a function color whose frameColors are every frame color paired with it in the same
     * range, found by a full scan of the mappings. The nested frame colors get null for their own
     * color list, so the structure goes only two levels deep.
     */
    private fun getFunctionColor(
        data: MasterDataRes,
        productRangeColorMapping: ProductRangeColorMapping
    ): FunctionColor {
        // Declared as a var because it is assigned inside the apply block. It stays null when
        // masterData or productRangeColorMappings is absent.
        var frameColors: List<FrameColor>? = null
        data.masterData?.productRangeColorMappings?.apply {
            frameColors = this
                .filter { productRangeColorMappingIt ->
                    (productRangeColorMapping.productRangeId == productRangeColorMappingIt.productRangeId) &&
                            (productRangeColorMapping.productFunctionColorId == productRangeColorMappingIt.productFunctionColorId)
                }
                .map { productRangeColorMappingIt ->
                    FrameColor(
                        frameRangeId = productRangeColorMappingIt.frameRangeId,
                        name = productRangeColorMappingIt.productFrameColor,
                        localeName = "",
                        productFrameColorId = productRangeColorMappingIt.productFrameColorId,
                        false,
                        null
                    )
                }
        }
        // Name and id come from the mapping being converted, not from the filtered ones.
        return FunctionColor(
            name = productRangeColorMapping.productFunctionColor,
            localeName = "",
            productFunctionColorId = productRangeColorMapping.productFunctionColorId,
            false,
            frameColors = frameColors
        )
    }

    /**
     * The mirror of getFunctionColor: it collects every function color paired with this frame
     * color in the same range. The nested function colors get null for their frame colors.
     */
    private fun getFrameColor(
        data: MasterDataRes,
        productRangeColorMapping: ProductRangeColorMapping
    ): FrameColor {
        // Unlike frameColors in getFunctionColor, this starts as an empty list, so a missing
        // mappings section gives an empty list instead of null.
        val functionColors = mutableListOf<FunctionColor>()
        data.masterData?.productRangeColorMappings?.apply {
            this
                .filter { productRangeColorMappingIt ->
                    (productRangeColorMapping.productRangeId == productRangeColorMappingIt.productRangeId) &&
                            (productRangeColorMapping.productFrameColorId == productRangeColorMappingIt.productFrameColorId)
                }
                .forEach { productRangeColorMappingIt ->
                    functionColors.add(
                        FunctionColor(
                            name = productRangeColorMappingIt.productFunctionColor,
                            localeName = "",
                            productFunctionColorId = productRangeColorMappingIt.productFunctionColorId,
                            false,
                            null
                        )
                    )
                }
        }
        return FrameColor(
            frameRangeId = productRangeColorMapping.frameRangeId,
            name = productRangeColorMapping.productFrameColor,
            localeName = "",
            productFrameColorId = productRangeColorMapping.productFrameColorId,
            false,
            functionColors = functionColors
        )
    }

    /**
     * Each question is converted by FDQuestionsMapper.mapFDData in response order. The result is
     * never null; it is empty when masterData or questions is absent.
     */
    private fun getFdQuestions(data: MasterDataRes): MutableList<FdQuestion> {
        val fdQuestions = mutableListOf<FdQuestion>()
        data.masterData?.questions?.forEach { question ->
            fdQuestions.add(FDQuestionsMapper.mapFDData(question))
        }
        return fdQuestions
    }
}
