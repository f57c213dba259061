/*
 * Builds a configurator Quote from backend default data, an optional final distribution save
 * response, function group descriptions, a product catalog and VDI devices. mapToConfigurator
 * fills each Quote field by calling one helper per field. Each helper reads only its arguments and
 * returns a new list or object, so the helpers can run in any order; the only outside state read
 * is the module's language and country. getUserElectricalContextSelections is also public: it
 * first collects room and final distribution answers, then overwrites the non-room answers in a
 * fixed order from heating, smart home, thermostat and shutter settings. Any input may be null,
 * and the affected fields then fall back to empty lists, 0, empty text or false.
 */
package com.se.module.seequotev2.repository.mappers

import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.Product
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.DiscountApplied
import com.se.module.seequotev2.model.quote.FdDeviceAttributes
import com.se.module.seequotev2.model.quote.OldLoad
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.SOC
import com.se.module.seequotev2.model.quote.UserDwelling
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.model.quote.UserDwellingSelection
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection
import com.se.module.seequotev2.model.quote.v1Mobile.CommercialRef

/**
 * Holds no fields, so its functions need no setup and keep nothing between calls.
 */
object DefaultDataMapper {

    /**
     * Maps [defaultDataRes], [developerBOM], [fdProductDescription] and [vdiDevices] to a [Quote] object
     */
    fun mapToConfigurator(
        defaultDataRes: DefaultDataRes?,
        developerBOM: FdSaveResponse?,
        fdProductDescription: FunctionGroupDescription?,
        productCatalog: ProductCatalog?,
        vdiDevices: VDIRes?
    ) = Quote().apply {
        // Device ids come from one counter that runs through the wiring, heating, final
        // distribution and VDI devices, so the ids depend on all three inputs together.
        allDevices = getDevices(defaultDataRes, developerBOM, vdiDevices)
        userDwellingSelection = getUserDwellingSelection(defaultDataRes, productCatalog)
        // fdProductDescription adds only the final distribution references; the wiring and heating
        // references come from defaultDataRes alone.
        commercialRefs = getCommercialRefs(defaultDataRes, fdProductDescription)
        // Comparing with == true turns a null flag, or a missing countrySpec, into false instead
        // of null; the three flags below follow the same rule.
        wdConfigurationCheck =
            defaultDataRes?.countrySpec?.isWiringDeviceConfigurationChecked == true
        wsConfigurationCheck =
            defaultDataRes?.smartHomeConfiguration?.smartHomeSolution?.isChecked == true
        fdConfigurationCheck =
            defaultDataRes?.countrySpec?.isFinalDistributionConfigurationChecked == true
        vdiConfigurationCheck =
            defaultDataRes?.countrySpec?.isVdiConfigurationChecked == true
        vat = defaultDataRes?.countrySpec?.vat ?: 0.0
        userElectricalContextSelections =
            getUserElectricalContextSelections(defaultDataRes, productCatalog)
        additionalBomEntries = getAdditionalBomEntries(defaultDataRes)
        soc = getSoc(defaultDataRes)
        connectedEnergyManagementProducts = getConnectedEnergyManagementProducts(defaultDataRes)
        // Missing range ids become 0 and a missing country code becomes an empty string, so none
        // of these fields is ever null.
        fdRangeId =
            defaultDataRes?.countrySpec?.wdProductSpec?.defaultFDRangeID ?: 0
        wdRangeId = defaultDataRes?.countrySpec?.productRangeId ?: 0
        discountApplied = getDiscounts(defaultDataRes)
        countryCode = defaultDataRes?.countrySpec?.countryCode ?: ""
    }

    /**
     * Always returns a DiscountApplied object; when the backend sent no discounts, all four values
     * are null rather than zero.
     */
    private fun getDiscounts(defaultDataRes: DefaultDataRes?): DiscountApplied {
        return DiscountApplied(
            wdDiscount = defaultDataRes?.discountApplied?.wdDiscount,
            wsDiscount = defaultDataRes?.discountApplied?.wsDiscount,
            fdDiscount = defaultDataRes?.discountApplied?.fdDiscount,
            vdiDiscount = defaultDataRes?.discountApplied?.vdiDiscount
        )
    }

    /**
     * toMutableList gives the quote its own list, separate from the backend response, though the
     * Product elements are shared. Returns null when the backend sent none.
     */
    private fun getConnectedEnergyManagementProducts(defaultDataRes: DefaultDataRes?): MutableList<Product>? {
        return defaultDataRes?.connectedEnergyManagementProducts?.toMutableList()
    }

    /**
     * Passes the backend SOC object through unchanged, so the quote and defaultDataRes refer to
     * the same object.
     */
    private fun getSoc(defaultDataRes: DefaultDataRes?): SOC? {
        return defaultDataRes?.soc
    }

    /**
     * Converts backend entries one to one in input order. Returns an empty list, never null, when
     * there are no entries.
     */
    private fun getAdditionalBomEntries(defaultDataRes: DefaultDataRes?): MutableList<AdditionalBomCategory> {
        val additionalBomEntries = mutableListOf<AdditionalBomCategory>()
        // Each price is stored in its toString form, and every entry starts with savedState 0.
        defaultDataRes?.additionalBomEntries?.forEach { backendEntry ->
            additionalBomEntries.add(
                AdditionalBomCategory(
                    bomCategoryId = backendEntry.bomCategoryId,
                    reference = backendEntry.reference,
                    description = backendEntry.description,
                    quantity = backendEntry.quantity,
                    price = backendEntry.price.toString(),
                    categoryName = backendEntry.name,
                    savedState = 0,
                    additionalBOMEntryId = backendEntry.additionalBomEntryId,
                    discount = backendEntry.discount,
                    eanReference = backendEntry.eanReference
                )
            )
        }
        return additionalBomEntries
    }

    /**
     * Retrieve a list of distribution boards and wiring devices from [defaultDataRes]
     */
    private fun getCommercialRefs(
        defaultDataRes: DefaultDataRes?,
        fdProductDescription: FunctionGroupDescription?
    ): MutableList<CommercialRef> {
        // Entries are added in order: product groupings and heating configurations for each
        // default device set, then every final distribution product.
        val commercialRefs = mutableListOf<CommercialRef>()

        // A grouping yields an entry only when productsDetails of the same device set has a detail
        // with an equal reference. The first such detail supplies description and price, and
        // groupings without a match are dropped.
        defaultDataRes?.productListDefaultDevices?.forEach { productDefaultDevices ->
            productDefaultDevices.productGrouping?.forEach { productGrouping ->
                productDefaultDevices.productsDetails?.find {
                    it.reference == productGrouping.reference
                }?.let { productDetail ->
                    commercialRefs.add(
                        CommercialRef(
                            bomDesc = productDetail.productDescription ?: "",
                            price = productDetail.price,
                            quantity = "0",
                            reference = productGrouping.reference
                        )
                    )
                }
            }

            // Uses the same lookup as the groupings, so a reference that appears both as a
            // grouping and as a heating configuration produces two entries.
            productDefaultDevices.heatingTypeConfigurations?.forEach { heatingTypeConfiguration ->
                productDefaultDevices.productsDetails?.find {
                    it.reference == heatingTypeConfiguration.reference
                }?.let { productDetail ->
                    commercialRefs.add(
                        CommercialRef(
                            bomDesc = productDetail.productDescription ?: "",
                            price = productDetail.price,
                            quantity = "0",
                            reference = heatingTypeConfiguration.reference
                        )
                    )
                }
            }
        }

        // Language and country are joined as "language-country" to choose the translated long
        // description. For example, en and GB look up the key en-GB; if that key has no
        // translation, the description is empty.
        val language = SEEQuotev2Module.language
        val country = SEEQuotev2Module.country

        // Final distribution products get no price lookup: price and quantity are both "0", and
        // the reference is the catalogue product id.
        fdProductDescription?.forEach { fdProduct ->
            commercialRefs.add(
                CommercialRef(
                    bomDesc = fdProduct.catalogueProduct.longDesc.translation?.get("$language-$country")
                        ?: "",
                    price = "0",
                    quantity = "0",
                    reference = fdProduct.catalogueProduct.productId
                )
            )
        }
        return commercialRefs
    }

    /**
     * Retrieve all information related to types of installation and it's respective options
     */
    fun getUserElectricalContextSelections(
        defaultDataRes: DefaultDataRes?,
        productCatalog: ProductCatalog?
    ): MutableList<UserElectricalContextSelection> {
        // Selections with a roomId come from wiring room questions, and those with roomId null
        // come from final distribution questions. Only the roomId-null ones are changed by the
        // override passes further down.
        val userElectricalContextSelections = mutableListOf<UserElectricalContextSelection>()

        // Every room question of one device set gets the same roomId: the first grouping's
        // userDwellingRoomTypeId, or else the set's dwellingRoomTypeId.
        defaultDataRes?.productListDefaultDevices?.forEach { productDefaultDevices ->

            //get room options from wd config
            productDefaultDevices.roomQuestions?.forEach { roomQuestion ->
                userElectricalContextSelections.add(
                    UserElectricalContextSelection(
                        optionId = roomQuestion.currentSelectedOptionId,
                        questionId = roomQuestion.questionId,
                        roomId = productDefaultDevices.productGrouping?.firstOrNull()?.userDwellingRoomTypeId
                            ?: productDefaultDevices.dwellingRoomTypeId
                    )
                )
            }
        }

        // Each final distribution question gives at most one selection, and the when branch
        // decides how its option is found. Questions with keys other than the two special ones
        // copy userSelectedOptionId as is.
        productCatalog?.fdQuestions?.forEach { fdQuestion ->
            val userElectricalContextSelection = when (fdQuestion.questionKey) {
                "DWELLING_SIZE" -> {
                    //Map the selected dwelling size option mapping id to dwelling size option id
                    productCatalog.dwellingSizes?.find {
                        // If no catalog size has the id from countrySpec, or no mapping key equals
                        // that size's name, the question produces no selection.
                        it.dwellingSizeId == defaultDataRes?.countrySpec?.dwellingSizeId
                    }?.let { dwellingSize ->
                        fdQuestion.questionOptionMappings.find {
                            it.optionKey == dwellingSize.name
                        }?.let { questionOptionMapping ->
                            UserElectricalContextSelection(
                                optionId = questionOptionMapping.optionId,
                                questionId = fdQuestion.questionId,
                                roomId = null
                            )
                        }
                    }
                }

                "HEATING_TYPE_SOURCE" -> {
                    //map yes or no selection in frontend for each wdconfig to that of backend
                    if (defaultDataRes?.wiserHeatingConfiguration != null) {
                        // heatingSelection is reassigned for each heating configuration that
                        // matches, so when several match, the last one in the list decides the
                        // option.
                        var heatingSelection: UserElectricalContextSelection? = null
                        defaultDataRes.wiserHeatingConfiguration?.forEach { wiserHeatingConfiguration ->
                            wiserHeatingConfiguration.heatingConfigurationQuestion?.find {
                                // A heating question counts as chosen when its current option
                                // equals the first option in its own list. Only the first such
                                // question of each configuration is used.
                                it.currentSelectedOptionId == it.options[0].optionId
                            }
                                ?.let { wdConfigHeatingConfigQuestion ->
                                    //If the selected wd question is electrical, map it to the fd option keyed "ELECTRICAL".
                                    if (wdConfigHeatingConfigQuestion.questionName.contains("ELECTRICAL", ignoreCase = true)) {
                                        fdQuestion.questionOptionMappings.find {
                                            it.optionKey == "ELECTRICAL"
                                        }?.let { questionOptionMapping ->
                                            heatingSelection = UserElectricalContextSelection(
                                                optionId = questionOptionMapping.optionId,
                                                questionId = fdQuestion.questionId,
                                                roomId = null
                                            )
                                        }
                                    } else {
                                        //if other than electrical selected in frontend, pick any mapping not containing electrical for wd to fd QuestionOptionMapping.

                                        fdQuestion.questionOptionMappings.find {
                                            // Any non-electrical heating takes the first mapping
                                            // whose key is not ELECTRICAL, so the order of
                                            // questionOptionMappings decides which option is set.
                                            it.optionKey != "ELECTRICAL"
                                        }?.let { questionOptionMapping ->
                                            heatingSelection = UserElectricalContextSelection(
                                                optionId = questionOptionMapping.optionId,
                                                questionId = fdQuestion.questionId,
                                                roomId = null
                                            )
                                        }
                                    }
                                }
                        }
                        heatingSelection
                    } else {
                        // Without a backend heating configuration this question gets no selection
                        // at all.
                        null
                    }

                }

                else -> {
                    //Map selection of frontend for wiring device question to final distribution question.
                    UserElectricalContextSelection(
                        optionId = fdQuestion.userSelectedOptionId,
                        questionId = fdQuestion.questionId,
                        roomId = null
                    )
                }
            }
            // Null results from the DWELLING_SIZE and HEATING_TYPE_SOURCE branches are skipped, so
            // the list can hold fewer entries than fdQuestions.
            userElectricalContextSelection?.let { userElectricalContextSelections.add(it) }
        }
        //override options of non-room selections with the ones selected in the heating configuration.

        defaultDataRes?.wiserHeatingConfiguration?.let { list ->
            userElectricalContextSelections.forEach { userElectricalContextSelection ->
                list.forEach {
                    // A non-room selection whose questionId equals a heating configuration
                    // question takes that question's current option. Every configuration is
                    // visited, so a later configuration with the same questionId overwrites an
                    // earlier one.
                    it.heatingConfigurationQuestion?.forEach { heatingConfigQuestion ->
                        if (userElectricalContextSelection.roomId == null) {
                            if (heatingConfigQuestion.questionId == userElectricalContextSelection.questionId) {
                                userElectricalContextSelection.optionId =
                                    heatingConfigQuestion.currentSelectedOptionId
                            }
                        }
                    }
                    // Heating type questions are checked after the configuration questions of the
                    // same entry, so for a shared questionId the heating type answer wins.
                    it.heatingTypeQuestions?.forEach { heatingTypeQuestion ->
                        if (userElectricalContextSelection.roomId == null) {
                            if (heatingTypeQuestion.questionId == userElectricalContextSelection.questionId) {
                                userElectricalContextSelection.optionId =
                                    heatingTypeQuestion.currentSelectedOptionId
                            }
                        }
                    }
                }
            }
        }

        // Runs after the heating overrides, so a wiser question with the same questionId replaces
        // any option set from the heating configuration. Room selections are left alone by the
        // roomId check.
        defaultDataRes?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.let { list ->
            userElectricalContextSelections.forEach { userElectricalContextSelection ->
                list.forEach { wiserQuestion ->
                    if (userElectricalContextSelection.roomId == null) {
                        if (wiserQuestion.questionId == userElectricalContextSelection.questionId) {
                            userElectricalContextSelection.optionId =
                                wiserQuestion.currentSelectedOptionId
                        }
                    }
                }
            }
        }

        //Configuration found under WS is moved to FD. Map question for wiser thermostat with final distribution question for wiser thermostat.

        defaultDataRes?.smartHomeConfiguration?.wiserConfiguration?.isThermostatSelected?.let {
            // Runs only when isThermostatSelected is not null, a WISER THERMOSTAT question exists
            // and a selection for it was already built. It changes that selection and never
            // creates one.
            productCatalog?.fdQuestions?.find {
                it.questionKey == "WISER THERMOSTAT"
            }?.let { fdQuestion ->
                val userElectricalContextSelection =
                    userElectricalContextSelections.find {
                        it.questionId == fdQuestion.questionId
                    }
                // true picks the mapping at index 0 and false the one at index 1; for example,
                // false sets the optionId from questionOptionMappings[1]. This pass runs after the
                // earlier overrides, so its value replaces theirs.
                userElectricalContextSelection?.let { userElectricalContextSelectionNonNullable ->
                    //If {not/the} 'selected' option of radio option is located at index 0 of option list in catalogue then accordingly set true/false value of 'isThermostatSelected' option index
                    userElectricalContextSelectionNonNullable.optionId =
                        fdQuestion.questionOptionMappings[if (it) 0 else 1].optionId
                }
            }
        }

        //Configuration found under WS is moved to FD. Map question for Electrical shutters to final distribution question.

        defaultDataRes?.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads?.let { rollerShutterSpecialLoads ->
            productCatalog?.fdQuestions?.find {
                // Follows the same rule as the thermostat, keyed ELECTRICAL_SHUTTERS and driven by
                // isToggledOn. It is the last pass, so its value is final for that question.
                it.questionKey == "ELECTRICAL_SHUTTERS"
            }?.let { fdQuestion ->
                val userElectricalContextSelection =
                    userElectricalContextSelections.find {
                        it.questionId == fdQuestion.questionId
                    }
                userElectricalContextSelection?.let { userElectricalContextSelectionNonNullable ->

                    //If {not/the} 'selected' option of radio option is located at index 0 of option list in catalogue then accordingly set true/false value of 'isShutterNeeded' option index
                    userElectricalContextSelectionNonNullable.optionId =
                        fdQuestion.questionOptionMappings[if (rollerShutterSpecialLoads.isToggledOn) 0 else 1].optionId
                }
            }
        }

        // The override passes changed optionId in place on the selections built earlier, so the
        // list order is still the order in which selections were created.
        return userElectricalContextSelections
    }

    /**
     * Quote-level dwelling ids come straight from countrySpec, with 0 for anything missing. Each
     * room is built from one default device set, with its first product grouping supplying range,
     * color and room ids.
     */
    private fun getUserDwellingSelection(
        defaultDataRes: DefaultDataRes?,
        productCatalog: ProductCatalog?
    ) = UserDwellingSelection().apply {
        dwellingInstallationTypeId =
            defaultDataRes?.countrySpec?.dwellingTypeId ?: 0
        dwellingTypeId =
            defaultDataRes?.countrySpec?.dwellingTypeId ?: 0
        dwellingSizeId =
            defaultDataRes?.countrySpec?.dwellingSizeId ?: 0
        frameRangeId = defaultDataRes?.countrySpec?.defaultFrameRangeId ?: 0
        productRangeId = defaultDataRes?.countrySpec?.productRangeId ?: 0
        productFunctionColorId =
            defaultDataRes?.countrySpec?.defaultFunctionColorId ?: 0
        productFrameColorId =
            defaultDataRes?.countrySpec?.defaultFrameColorId ?: 0
        // userDwellingRooms is null, not empty, when the backend sent no default device list.
        // Otherwise it has one room per device set, in the same order.
        userDwelling = UserDwelling().apply {
            userDwellingRooms = defaultDataRes?.productListDefaultDevices?.map { it ->

                var productFunctionColorId = 0
                var frameRangeId = 0
                if (it.productGrouping?.isNotEmpty() == true) {
                    productCatalog?.productRanges?.firstOrNull { productRange ->
                        productRange.productRangeId == it.productGrouping?.get(0)?.rangeId
                    }?.let { productPrimaryRange ->
                        val selectedProductFrameColorId =
                            it.productGrouping?.get(0)?.colorId
                        // Finds the first function color that owns a frame color whose
                        // productFrameColorId equals the grouping's colorId. That frame color's
                        // frameRangeId and its owner's productFunctionColorId become the room's
                        // values. For example, a colorId found under the second function color
                        // sets both ids from that second entry.
                        productPrimaryRange.functionColors.find { functionColor ->
                            functionColor.frameColors?.find { frameColor ->
                                frameColor.productFrameColorId == selectedProductFrameColorId
                            }?.let { selectedFrameColor ->
                                frameRangeId = selectedFrameColor.frameRangeId
                                // Returning true stops the outer find at this function color. The
                                // elvis below gives false when no frame color matches, so the
                                // search moves on.
                                true
                            } ?: false
                        }?.let {
                            productFunctionColorId = it.productFunctionColorId
                        }
                    }
                }
                // The installation type comes from the first grouping, then from the device set
                // itself, then falls back to 0.
                val id =
                    it.productGrouping?.firstOrNull()?.dwellingInstallationTypeId
                        ?: it.dwellingInstallationTypeId ?: 0

                // Arguments passed by position without names are fixed values (0, null, empty
                // text, false). localeName is always empty, and productFrameColorId is the
                // grouping's own colorId rather than a catalog value.
                UserDwellingRoom(
                    dwellingInstallationTypeId = id,
                    null,
                    dwellingRoomTypeId = it.dwellingRoomTypeId ?: 0,
                    frameRangeId = frameRangeId,
                    name = it.dwellingRoomTypeName,
                    localeName = "",
                    productFrameColorId = it.productGrouping?.firstOrNull()?.colorId ?: 0,
                    productFunctionColorId = productFunctionColorId,
                    productRangeId = it.productGrouping?.firstOrNull()?.rangeId ?: 0,
                    0,
                    null,
                    userDwellingRoomId = it.productGrouping?.firstOrNull()?.userDwellingRoomTypeId
                        ?: it.dwellingRoomTypeId ?: 0,
                    0,
                    0,
                    "",
                    "",
                    false,
                    false,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Retrieve list of [AllDevice] from [defaultDataRes], [finalDistributionBody] and [vdiDevices]
     */
    private fun getDevices(
        defaultDataRes: DefaultDataRes?,
        finalDistributionBody: FdSaveResponse?,
        vdiDevices: VDIRes?
    ): MutableList<AllDevice> {
        // Devices are appended in passes: groupings and heating configurations for each device
        // set, then final distribution devices, then VDI devices.
        val allDevices = mutableListOf<AllDevice>()
        // This productId is only a running counter used as deviceId and is separate from the
        // product's own productId argument. It starts at 0 on each call and is increased before
        // every add. For example, two groupings, one heating configuration and three final devices
        // give deviceIds 1 to 6 in that order.
        var productId = 0
        defaultDataRes?.productListDefaultDevices?.forEach { productDefaultDevices ->
            productDefaultDevices.productGrouping?.forEach { productGrouping ->
                val roomId = productDefaultDevices.roomQuestions?.find {
                    // optionId is the current option of the first room question whose questionName
                    // occurs anywhere inside the grouping's optionKey; for example, optionKey
                    // "A_B" matches a question named "A". With no match, or no room questions, it
                    // is null.
                    productGrouping.optionKey.contains(it.questionName)
                }?.currentSelectedOptionId
                productId += 1
                allDevices.add(
                    AllDevice(
                        "",
                        0,
                        0,
                        "",
                        deviceId = productId,
                        0.0,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        optionId = roomId,
                        0,
                        null,
                        productId = productGrouping.productId,
                        productTypeId = productGrouping.productType?.productTypeId ?: 0,
                        null,
                        0,
                        0,
                        userDwellingRoomId = productGrouping.userDwellingRoomTypeId,
                        0,
                        0,
                        quantity = productGrouping.quantity,
                        quantityRetainFrameReference = productGrouping.quantityRetainFrameReference,
                        quantityRetainBoxReference = productGrouping.quantityRetainBoxReference
                    )
                )
            }

            // Heating devices get their room id from the device set's first grouping, then its
            // dwellingRoomTypeId, then 0, because the heating configuration itself supplies none.
            productDefaultDevices.heatingTypeConfigurations?.forEach { heatingTypeConfiguration ->
                val roomId = productDefaultDevices.roomQuestions?.find {
                    heatingTypeConfiguration.optionKey.contains(it.questionName)
                }?.currentSelectedOptionId
                productId += 1
                allDevices.add(
                    AllDevice(
                        "",
                        0,
                        0,
                        "",
                        deviceId = productId,
                        0.0,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        optionId = roomId,
                        0,
                        null,
                        productId = heatingTypeConfiguration.productId,
                        productTypeId = heatingTypeConfiguration.productType?.productTypeId
                            ?: 0,
                        null,
                        0,
                        0,
                        userDwellingRoomId = productDefaultDevices.productGrouping?.firstOrNull()?.userDwellingRoomTypeId
                            ?: productDefaultDevices.dwellingRoomTypeId ?: 0,
                        0,
                        0,
                        quantity = heatingTypeConfiguration.quantity,
                        quantityRetainFrameReference = heatingTypeConfiguration.quantityRetainFrameReference,
                        quantityRetainBoxReference = heatingTypeConfiguration.quantityRetainBoxReference
                    )
                )
            }
        }

        // Final distribution devices keep their board position (column, row, top, bottom) and
        // flags from the save response. A missing column, row or room id becomes 0.
        finalDistributionBody?.finalDevices?.forEach { finalDevice ->
            productId += 1
            // fdDeviceAttributes is always built, even when the response carries no attributes;
            // its fields then fall back to 0, empty text or null. Loads are copied into OldLoad
            // objects in order, in a new mutable list.
            allDevices.add(
                AllDevice(
                    "",
                    0,
                    columnNumber = finalDevice.columnNumber ?: 0,
                    "",
                    deviceId = productId,
                    0.0,
                    fdDeviceAttributes = finalDevice.finalDistributionDeviceAttributes.let { attributes ->
                        FdDeviceAttributes(
                            "",
                            0,
                            "",
                            dwellingRoomTypeId = attributes?.dwellingRoomTypeID ?: 0,
                            labelTypeId = attributes?.labelTypeID ?: 0,
                            loadMark = attributes?.loadMark ?: "",
                            roomName = attributes?.roomName ?: "",
                            "",
                            textSLD = attributes?.sldText,
                            attributes?.linkedDeviceID,
                            linkedIds = attributes?.linkedDeviceIds,
                            attributes?.linkedDeviceID,
                            loads = attributes?.loads?.map { load ->
                                OldLoad(
                                    applicationGroupDescription = load.applicationGroupDescription,
                                    applicationGroupId = load.applicationGroupID,
                                    applicationGroupName = load.applicationGroupName,
                                    applicationImageName = load.applicationImageName,
                                    isCustomizedSldDesc = load.isCustomizedSldDesc
                                )
                            }?.toMutableList(),
                            wireTypeId = attributes?.wireTypeID,
                            wireSize = attributes?.wireSize,
                            configureImageId = attributes?.configureDeviceImageID
                        )
                    },
                    0,
                    finalDevice.isDefaultEnclosure,
                    0,
                    finalDevice.isOnSwitchboard,
                    0,
                    optionId = finalDevice.deviceOptionID,
                    0,
                    null,
                    productId = finalDevice.productId,
                    productTypeId = finalDevice.product?.productTypeId ?: 0,
                    null,
                    rowNumber = finalDevice.rowNumber ?: 0,
                    0,
                    userDwellingRoomId = finalDevice.userDwellingRoomId ?: 0,
                    0,
                    0,
                    isPowerTagTB = finalDevice.isPowerTagTB,
                    isTop = finalDevice.isTop,
                    isBottom = finalDevice.isBottom,
                    isPowerTag = finalDevice.isPowerTag,
                    isDefaultPowerTag = finalDevice.isPowerTag
                )
            )
        }

        // VDI devices get no room, position or product type. Each uses the fixed optionId 5000,
        // and a missing productId or quantity becomes 0.
        vdiDevices?.vdiDevices?.forEach { vdiDeviceItem ->
            productId += 1
            allDevices.add(
                AllDevice(
                    "",
                    0,
                    0,
                    "",
                    deviceId = productId,
                    0.0,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    optionId = 5000,
                    0,
                    null,
                    productId = vdiDeviceItem.productId ?: 0,
                    0,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    quantity = vdiDeviceItem.quantity ?: 0,
                    isPowerTagTB = null,
                    isTop = null,
                    isBottom = null,
                    isPowerTag = null,
                    isDefaultPowerTag = null
                )
            )
        }

        // Never null: with all three sources null, the list is empty.
        return allDevices
    }
}
