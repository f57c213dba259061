/*
 * Flattens a saved Quote, together with the MasterDataRes catalogue, into a DefaultDataRes.
 * mapToDefault is the only public entry point and delegates each section to a private builder. For
 * every dwelling room, the room builders join the quote's devices and selections to master-data
 * products and questions by id or reference, and skip records with no match. getWiserQuestions
 * writes the quote's choices onto the master-data Question objects themselves, so the order of the
 * builder calls matters, and the caller's masterDataRes is changed after mapping. The other
 * builders create new objects and only read their inputs.
 */
package com.se.module.seequotev2.repository.mappers

import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.model.backendV2.AdditionalBomEntry
import com.se.module.seequotev2.model.backendV2.CountrySpec
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.FdProductSpec
import com.se.module.seequotev2.model.backendV2.HeatingConfigurationItem
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.Option
import com.se.module.seequotev2.model.backendV2.Product
import com.se.module.seequotev2.model.backendV2.ProductAttribute
import com.se.module.seequotev2.model.backendV2.ProductDefaultDevices
import com.se.module.seequotev2.model.backendV2.ProductGrouping
import com.se.module.seequotev2.model.backendV2.ProductType
import com.se.module.seequotev2.model.backendV2.ProductsDetail
import com.se.module.seequotev2.model.backendV2.Question
import com.se.module.seequotev2.model.backendV2.SmartHomeConfiguration
import com.se.module.seequotev2.model.backendV2.SmartHomeSolution
import com.se.module.seequotev2.model.backendV2.WdProductSpec
import com.se.module.seequotev2.model.backendV2.WiserConfiguration
import com.se.module.seequotev2.model.backendV2.WiserType
import com.se.module.seequotev2.model.quote.DiscountApplied
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.SOC
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.model.quote.UserElectricalContextSelection

/**
 * Stateless object: nothing is cached between calls, and the only lasting side effect is the write
 * onto master-data questions made during the smart-home step.
 */
object QuoteMapper {
    /**
     * Both arguments may be null; every builder then falls back to empty lists, zeros, empty
     * strings or nulls, so a DefaultDataRes is always returned.
     */
    fun mapToDefault(quote: Quote?, masterDataRes: MasterDataRes?): DefaultDataRes {

         // The constructor takes positional arguments, so the order here must match
         // DefaultDataRes. The first and third positions get fresh empty lists. Arguments run top
         // to bottom, so the Wiser questions are already updated by getSmartHomeConfiguration
         // before getWiserHeatingConfiguration reads currentSelectedOptionId as its fallback on
         // any question both touch.
         return DefaultDataRes(
           ArrayList(),
            getProductListDefaultDevices(quote, masterDataRes),
             ArrayList(),
            getSmartHomeConfiguration(quote, masterDataRes),
            getCountrySpec(quote) ,
             getAdditionalBomEntries(quote),
            soc = getSoc(quote),
             getConnectedEnergyMgtProducts(quote),
            wiserHeatingConfiguration = getWiserHeatingConfiguration(
                quote,
                masterDataRes
            ),
            getDiscounts(quote),

        )

    }

    /**
     * Copies the four discount values one by one into a new DiscountApplied. A null quote or a
     * null discountApplied still yields an object, with all four fields null.
     */
    private fun getDiscounts(quote: Quote?): DiscountApplied? {
        return DiscountApplied(
            wdDiscount = quote?.discountApplied?.wdDiscount,
            wsDiscount = quote?.discountApplied?.wsDiscount,
            fdDiscount = quote?.discountApplied?.fdDiscount,
            vdiDiscount = quote?.discountApplied?.vdiDiscount,
        )
    }

    /**
     * Builds one HeatingConfigurationItem per top-level heating question, each paired with the
     * child questions linked to it through parentQuestionId.
     */
    private fun getWiserHeatingConfiguration(
        quote: Quote?,
        masterDataRes: MasterDataRes?,
    ): List<HeatingConfigurationItem> {
        val heatingConfigurations = mutableListOf<HeatingConfigurationItem>()
        // Parents are the questions with questionTypeId 3 and questionCategoryId 6, kept in
        // master-data order. Missing master data gives an empty list, so the result is empty.
        val wiserHeatingQuestions =
            masterDataRes?.masterData?.questions?.filter { it.questionTypeId == 3 && it.questionCategoryId == 6 }
                ?: emptyList()
        wiserHeatingQuestions.forEach { question ->
            val heatingConfigurationItem = HeatingConfigurationItem()
            heatingConfigurationItem.heatingConfigurationQuestion =
                arrayListOf(getHeatingQuestion(quote, question))
            val heatingTypeQuestions = ArrayList<Question>()
            // Scans the whole question list once per parent, keeping category-7 questions whose
            // parentQuestionId is this parent. With 2 parents and 50 questions, that is 100
            // checks.
            masterDataRes?.masterData?.questions?.filter {
                it.parentQuestionId == question.questionId && it.questionCategoryId == 7
            }?.forEach { childQuestion ->
                heatingTypeQuestions.add(getHeatingQuestion(quote, childQuestion))
            }
            heatingConfigurationItem.heatingTypeQuestions = heatingTypeQuestions
            heatingConfigurations.add(heatingConfigurationItem)
        }
        return heatingConfigurations
    }

    /**
     * Returns a new Question, and new Option objects, so the master-data question is never changed
     * here.
     */
    private fun getHeatingQuestion(quote: Quote?, question: Question): Question {
        // Matches on questionId alone and ignores roomId; if several selections share the
        // questionId, the first one in the quote wins.
        val selectedQuestion: UserElectricalContextSelection? = quote?.userElectricalContextSelections?.find {
            it.questionId == question.questionId
        }
        // The quote's optionId takes priority. When no selection matches, or the match has a null
        // optionId, the question keeps its own currentSelectedOptionId.
        return Question(
            controlTypeId = question.controlTypeId,
            currentSelectedOptionId = selectedQuestion?.optionId ?: question.currentSelectedOptionId,
            defaultOptionId = question.defaultOptionId,
            isAvailable = question.isAvailable,
            isEnabled = question.isEnabled,
            isFinalDistribution = question.isFinalDistribution,
            isManualMode = question.isManualMode,
            isWiringDevice = question.isWiringDevice,
            isWiser = question.isWiser,
            options = question.options.map { option -> Option(option.questionId, option.optionId, option.roomId, option.userSelectionOptionId, option.optionName) },
            parentQuestionId = question.parentQuestionId,
            questionCategoryId = question.questionCategoryId,
            questionId = question.questionId,
            questionName = question.questionName,
            questionSet = question.questionSet,
            questionTypeId = question.questionTypeId,
            sequenceNumber = question.sequenceNumber
        )
    }


    /**
     * Passes the quote's list through unchanged, so the result shares that list instance; it is
     * null when the quote is null.
     */
    private fun getConnectedEnergyMgtProducts(quote: Quote?): List<Product>? {
        return quote?.connectedEnergyManagementProducts
    }


    /**
     * Returns the quote's SOC object as is, or null.
     */
    private fun getSoc(quote: Quote?): SOC? {
        return quote?.soc
    }

    /**
     * Converts each quote BOM entry to the backendV2 AdditionalBomEntry shape, keeping the quote's
     * order. A null quote or null entry list gives an empty mutable list.
     */
    private fun getAdditionalBomEntries(quote: Quote?): MutableList<AdditionalBomEntry> {
        var AdditionalBOMs = mutableListOf<AdditionalBomEntry>()
        quote?.additionalBomEntries?.let { entries ->
            entries.forEach { bomEntry ->
                var entry = AdditionalBomEntry(
                    additionalBomEntryId = bomEntry.additionalBOMEntryId ?: 0,
                    bomCategoryId = bomEntry.bomCategoryId,
                    description = bomEntry.description ?: "",
                    discount = bomEntry.discount ?: 0.0,
                    eanReference = bomEntry.eanReference ?: "",
                    name = bomEntry.categoryName ?: "",
                    price = bomEntry.price?.toDouble() ?: 0.0,
                    quantity = bomEntry.quantity ?: "",
                    reference = bomEntry.reference ?: ""
                )
                AdditionalBOMs.add(entry)
            }
        }
        return AdditionalBOMs
    }

    /**
     * Produces one ProductDefaultDevices per dwelling room in the quote, in room order, each
     * holding that room's questions, grouped products, product details and heating devices.
     */
    private fun getProductListDefaultDevices(
        quote: Quote?,
        masterDataRes: MasterDataRes?
    ): MutableList<ProductDefaultDevices> {
        val pddList = mutableListOf<ProductDefaultDevices>()
        // Each room is passed through four independent builders, and each one filters
        // quote.allDevices or the selections again by userDwellingRoomId. A room with a
        // userDwellingRoomId of 0 or less still gets an entry, but all four lists come back empty.
        quote?.userDwellingSelection?.userDwelling?.userDwellingRooms?.forEach { room ->
            val questions = getRoomQuestions(room, quote, masterDataRes)
            val ps = getProductGrouping(room, quote, masterDataRes)
            val pd: List<ProductsDetail?> = getProductDetails(room, quote, masterDataRes)
            val hcList: List<ProductGrouping> = getHeatingTypeConfigurations(
                room,
                quote,
                masterDataRes
            )
            // The room type id and name come straight from the room; dwellingInstallationTypeName
            // is always empty. filterNotNull only narrows the list type.
            var pdd = ProductDefaultDevices(
                dwellingRoomTypeId = room.dwellingRoomTypeId,
                dwellingRoomTypeName = room.name,
                productGrouping = ps,
                productsDetails = pd.filterNotNull(),
                roomQuestions = questions,
                dwellingInstallationTypeId = room.dwellingInstallationTypeId,
                dwellingInstallationTypeName = "",
                heatingTypeConfigurations = hcList
            )
            pddList.add(pdd)
        }
        return pddList
    }

    /**
     * Builds ProductGrouping rows for the room's devices that are not heating types.
     * getHeatingTypeConfigurations takes the complementary set, so each device with a known
     * product lands in exactly one of the two lists.
     */
    private fun getProductGrouping(
        room: UserDwellingRoom,
        quote: Quote?,
        masterDataRes: MasterDataRes?
    ): MutableList<ProductGrouping> {
        val productGroupings = mutableListOf<ProductGrouping>()
        // Rooms that are not saved (id of 0 or less) contribute no groupings.
        if (room.userDwellingRoomId > 0) {
            // Looked up with the room's dwellingInstallationTypeId against dwellingTypeId. Only
            // the dwellingTypeName is used, and it becomes empty when nothing matches.
            val dt =
                masterDataRes?.masterData?.dwellingTypes?.find { it.dwellingTypeId == room.dwellingInstallationTypeId }
            if (quote != null) {
                quote.allDevices?.filter { it.userDwellingRoomId == room.userDwellingRoomId }
                    ?.forEach { device ->
                        val p =
                            masterDataRes?.masterData?.products?.find { it.productId == device.productId }
                                ?: return@forEach
                        // The device is a heating type when the first heating configuration with
                        // the same product reference has a non-empty optionKey. One hard-coded
                        // reference is excluded from this lookup, so devices with it always stay
                        // in this list.
                        val heatTypeConfig =
                            masterDataRes?.masterData?.heatingTypeConfigurations?.find {
                                it.reference == p.reference && it.reference != "CCT501801"
                            }
                        val optionKey = heatTypeConfig?.optionKey ?: ""
                        // Heating-type devices are mapped by getHeatingTypeConfigurations
                        if (optionKey.isNotEmpty()) return@forEach
                        val pg = masterDataRes?.masterData?.productGrouping
                        // Takes the first master-data grouping with the same reference and a
                        // non-empty optionKey. Its optionKey, productTypeName and typeName are
                        // copied; with no match, all three are empty strings.
                        val pgItem = pg?.find {
                            it.reference == p.reference && it?.optionKey.orEmpty()
                                .isNotEmpty()
                        }
                        val groupingOptionKey = pgItem?.optionKey ?: ""
                        val productTypeName = pgItem?.productType?.productTypeName ?: ""
                        val typeName = pgItem?.productType?.typeName ?: ""
                        val ranges = masterDataRes?.masterData?.productRanges
                        // The range is chosen by the room's productRangeId, not by the product. An
                        // unknown id leaves the range name empty while rangeId still carries the
                        // id.
                        val range = ranges?.find { it.productRangeId == room.productRangeId }
                        // Extract loadMark from FDD attributes
                        val loadMark = device.fdDeviceAttributes?.loadMark ?: ""

                        productGroupings.add(
                            ProductGrouping(
                                colorId = room.productFrameColorId,
                                colorName = "",
                                dwellingRoomTypeId = room.dwellingRoomTypeId,
                                dwellingRoomTypeName = room.name,
                                dwellingType = dt?.dwellingTypeName.orEmpty(),
                                dwellingTypeId = room.dwellingInstallationTypeId,
                                isRequireBox = p.isRequireBox,
                                isRequireFrame = p.isRequireFrame,
                                optionKey = groupingOptionKey,
                                productId = p.productId,
                                productType = ProductType(
                                    gangSize = 0,
                                    loadMark,
                                    device.productTypeId,
                                    productTypeName = productTypeName,


                                    typeName = typeName
                                ),
                                quantity = device.quantity,
                                range = range?.productRangeName ?: "",
                                rangeId = room.productRangeId,
                                reference = p.reference,
                                secondaryReference = p.secondaryReference,
                                userDwellingRoomTypeId = room.userDwellingRoomId,
                                wiringDeviceReference = "",
                                dwellingInstallationTypeId = room.dwellingInstallationTypeId,
                                dwellingInstallationTypeName = "",
                                optionId = device.optionId ?: 0,
                                quantityRetainFrameReference = device.quantityRetainFrameReference,
                                quantityRetainBoxReference = device.quantityRetainBoxReference
                            )
                        )
                    }
            }
        }
        return productGroupings
    }

    /**
     * Builds ProductGrouping rows only for the room's heating-type devices, i.e. those whose
     * heating configuration lookup gives a non-empty optionKey.
     */
    private fun getHeatingTypeConfigurations(
        room: UserDwellingRoom,
        quote: Quote?,
        masterDataRes: MasterDataRes?
    ): MutableList<ProductGrouping> {
        val productGroupings = mutableListOf<ProductGrouping>()
        // As with the other room builders, rooms with an id of 0 or less and a null quote give an
        // empty list.
        if (room.userDwellingRoomId > 0) {
            if (quote != null) {
                quote.allDevices?.filter { it.userDwellingRoomId == room.userDwellingRoomId }
                    ?.forEach { device ->

                        val p =
                            masterDataRes?.masterData?.products?.find { it.productId == device.productId }
                                ?: return@forEach
                        // Uses the same match as getProductGrouping, including the excluded
                        // reference, so the two builders split the devices consistently. Any
                        // change to this condition must be made in both places.
                        val heatTypeConfig =
                            masterDataRes?.masterData?.heatingTypeConfigurations?.find {
                                it.reference == p.reference && it.reference != "CCT501801"
                            }
                        val optionKey = heatTypeConfig?.optionKey ?: ""

                        // Non-heating devices are skipped here because getProductGrouping already
                        // maps them.
                        if (optionKey.isEmpty()) return@forEach


                        // Extract loadMark from FDD attributes
                        val loadMark = device.fdDeviceAttributes?.loadMark ?: ""

                        // Only product, device and room-type fields are filled. Colour, dwelling
                        // type, range and the room link are fixed at 0 or an empty string, and the
                        // optionKey comes from the heating configuration rather than from the
                        // product grouping.
                        productGroupings.add(
                            ProductGrouping(
                                colorId = 0,
                                colorName = "",
                                dwellingRoomTypeId = room.dwellingRoomTypeId,
                                dwellingRoomTypeName = room.name,
                                dwellingType = "",
                                dwellingTypeId = 0,
                                isRequireBox = p.isRequireBox,
                                isRequireFrame = p.isRequireFrame,
                                optionKey = optionKey,
                                productId = p.productId,
                                productType = ProductType(
                                    gangSize = 0,
                                    loadMark,
                                    device.productTypeId,
                                    productTypeName = "",
                                    typeName = ""
                                ),
                                quantity = device.quantity,
                                range = "",
                                rangeId = 0,
                                reference = p.reference,
                                secondaryReference = p.secondaryReference,
                                userDwellingRoomTypeId = 0,
                                wiringDeviceReference = "",
                                dwellingInstallationTypeId = 0,
                                dwellingInstallationTypeName = "",
                                optionId = device.optionId ?: 0,
                                quantityRetainFrameReference = device.quantityRetainFrameReference,
                                quantityRetainBoxReference = device.quantityRetainBoxReference
                            )
                        )
                    }
            }
        }
        return productGroupings
    }

    /**
     * Builds pricing and attribute details for each device in the room. A device is kept only when
     * both its product and a commercial reference for that product exist.
     */
    private fun getProductDetails(
        room: UserDwellingRoom,
        quote: Quote?,
        masterDataRes: MasterDataRes?
    ): MutableList<ProductsDetail> {
        val productDetailsList = mutableListOf<ProductsDetail>()
        if (room.userDwellingRoomId > 0) {
            if (quote != null) {
                // Devices are not de-duplicated, so two devices with the same product in one room
                // give two identical detail rows.
                quote.allDevices?.filter { it.userDwellingRoomId == room.userDwellingRoomId }
                    ?.forEach { device ->
                        val p =
                            masterDataRes?.masterData?.products?.find { it.productId == device.productId }
                                ?: return@forEach
                        // Prices and BOM descriptions come from the quote's own commercialRefs,
                        // matched by product reference. A product without one is left out of the
                        // details but can still appear in the groupings.
                        val commercialRef = quote.commercialRefs.find { it.reference == p.reference }
                            ?: return@forEach
                        // The constructor arguments are positional. Every missing attribute
                        // becomes an empty string, except powerLossPerPole, which becomes 0.
                        val productDetails = ProductsDetail(
                            commercialRef.price,
                            ProductAttribute(
                                p.productAttribute?.curve ?: "",
                                p.productAttribute?.heatDissipation ?: "",
                                p.productAttribute?.incomerCurrent ?: "",
                                p.productAttribute?.milliAmperes ?: "",
                                p.productAttribute?.pitches ?: "",
                                p.productAttribute?.pole ?: "",
                                p.productAttribute?.powerLossPerPole ?: 0,
                                p.productAttribute?.ratedCurrent ?: ""
                            ),
                            p.productScopeId,
                            p.productScopeName,
                            p.reference,
                            commercialRef.bomDesc,
                        )
                        productDetailsList.add(productDetails)
                    }
            }
        }
        return productDetailsList
    }

    /**
     * Rebuilds the questions answered for this room, one Question per matching selection, in
     * selection order.
     */
    private fun getRoomQuestions(
        room: UserDwellingRoom,
        quote: Quote?,
        masterDataRes: MasterDataRes?
    ): MutableList<Question> {
        val questions = mutableListOf<Question>()
        // Only saved rooms (id greater than 0) with a non-null quote are considered; otherwise the
        // result is an empty list.
        if (room.userDwellingRoomId > 0) {
            if (quote != null) {
                // Room selections are matched by roomId against userDwellingRoomId. A selection
                // whose questionId is not in the master data is skipped, and duplicate selections
                // give duplicate questions.
                quote.userElectricalContextSelections?.filter { it.roomId == room.userDwellingRoomId }
                    ?.forEach { selection ->
                        val q =
                            masterDataRes?.masterData?.questions?.find { it.questionId == selection.questionId }
                                ?: return@forEach
                        // A new Question whose currentSelectedOptionId is the selection's
                        // optionId, used directly without any fallback, while all other fields are
                        // copied from the master-data question.
                        questions.add(
                            Question(
                                controlTypeId = q.controlTypeId,
                                currentSelectedOptionId = selection.optionId,
                                defaultOptionId = q.defaultOptionId,
                                isAvailable = q.isAvailable,
                                isEnabled = q.isEnabled,
                                isFinalDistribution = q.isFinalDistribution,
                                isManualMode = q.isManualMode,
                                isWiringDevice = q.isWiringDevice,
                                isWiser = q.isWiser,
                                options = q.options.map { opt -> com.se.module.seequotev2.model.backendV2.Option(
                                    questionId = opt.questionId,
                                    userSelectionOptionId = opt.userSelectionOptionId,
                                    optionId = opt.optionId,
                                    optionName = opt.optionName,
                                    roomId = opt.roomId
                                ) },
                                parentQuestionId = q.parentQuestionId,
                                questionCategoryId = q.questionCategoryId,
                                questionId = q.questionId,
                                questionName = q.questionName,
                                questionSet = q.questionSet,
                                questionTypeId = q.questionTypeId,
                                sequenceNumber = q.sequenceNumber
                            )
                        )
                    }
            }
        }
        return questions
    }


    /**
     * Gathers the Wiser questions first, and those calls update the shared question objects, so
     * every toggle below reads the quote's choice or the default rather than a stale value.
     */
    private fun getSmartHomeConfiguration(
        quote: Quote?,
        masterDataRes: MasterDataRes?
    ): SmartHomeConfiguration {
        // Must run before the toggle reads: getWiserToggleValue compares currentSelectedOptionId,
        // which getWiserQuestions sets.
        val wiserQuestions = getWiserQuestions(quote, masterDataRes)
        // The smart-home flag comes from wsConfigurationCheck and is false when the quote is null.
        // Safety uses the alarm switch question when it exists and falls back to the safety
        // control question otherwise. A toggle whose question is absent is null.
        val smartHomeConfiguration = SmartHomeConfiguration(
            smartHomeSolution = SmartHomeSolution(quote?.wsConfigurationCheck ?: false),
            wiserConfiguration = WiserConfiguration(
                wiserComfort = getWiserToggleValue(
                    wiserQuestions,
                    "WISER_COMFORT_SWITCH"
                ),
                wiserQuestions = wiserQuestions,


                    wiserSafety = getWiserToggleValue(
                        wiserQuestions,
                        "WISER_ALARM_SWITCH"
                    ) ?: getWiserToggleValue(
                        wiserQuestions,
                        "WISER_SAFETY_CONTROL"
                    ),


                wiserLighting = getWiserToggleValue(
                    wiserQuestions,
                    "WISER_LIGHTING_SWITCH"
                ),
                wiserRollerShutter = getWiserToggleValue(
                    wiserQuestions,
                    "WISER_ROLLER_SHUTTER_CONTROL"
                ),
                wiserHeating = getWiserToggleValue(
                    wiserQuestions,
                    "WISER_HEATING TYPE"
                ),
                rollerShutterSpecialLoads = getRollerShutterValue(quote, masterDataRes),
                isThermostatSelected = getThermostatValue(quote, masterDataRes)
            )
        )
        return smartHomeConfiguration
    }

    /**
     * Outside the France backend the value is null. Otherwise it is a WiserType that is on only
     * when the quote's selection for the ELECTRICAL_SHUTTERS question equals that question's first
     * option.
     */
    private fun getRollerShutterValue(quote: Quote?, masterDataRes: MasterDataRes?): WiserType? {
        return if (!isBackendV2CountryFrance()) null
        else {
            // Every missing step gives false: a null quote, an absent question, no selection, or a
            // null first optionId. The first option is read by index, so the question must have at
            // least one option.
            val response = quote?.let {
                masterDataRes?.masterData?.questions?.find { question ->
                    question.questionName == "ELECTRICAL_SHUTTERS"
                }?.let { questionValues ->
                    it.userElectricalContextSelections?.find { it.questionId == questionValues.questionId }
                        ?.let { userElectricalContextSelection ->
                            questionValues.options.get(0).optionId?.let {
                                // Compares option ids. If the first option has id 4 and the
                                // selection has 4, the result is true; a selection of 5 gives
                                // false.
                                it == userElectricalContextSelection.optionId
                            }
                        }
                }
            } ?: false
            // Wrapped in a WiserType so it matches the shape of the other Wiser toggles.
            WiserType(isToggledOn = response)
        }
    }

    /**
     * Same rule as getRollerShutterValue, applied to the WISER THERMOSTAT question. It returns a
     * plain Boolean: null outside the France backend, otherwise true or false.
     */
    private fun getThermostatValue(quote: Quote?, masterDataRes: MasterDataRes?): Boolean? {
        return if (!isBackendV2CountryFrance()) null
        else {
            val response = quote?.let {
                masterDataRes?.masterData?.questions?.find { question ->
                    question.questionName == "WISER THERMOSTAT"
                }?.let { questionValues ->
                    it.userElectricalContextSelections?.find { it.questionId == questionValues.questionId }
                        ?.let { userElectricalContextSelection ->
                            questionValues.options.get(0).optionId?.let {
                                it == userElectricalContextSelection.optionId
                            }
                        }
                }
            } ?: false
            // Reaching here means the France backend is active, so the value is never null.
            response
        }
    }

    /**
     * Returns the master-data questions with one of the listed names, in master-data order. Their
     * currentSelectedOptionId values are replaced with the quote's room-independent choices.
     */
    private fun getWiserQuestions(
        quote: Quote?,
        masterDataRes: MasterDataRes?
    ): List<Question> {
        // The names must match the master data exactly, including the space in WISER_HEATING TYPE.
        // CONNECTED_ENERGY_MANAGEMENT is placed in the returned list even though no toggle is read
        // for it.
        val wiserQuestions = masterDataRes?.masterData?.questions?.filter {
            it.questionName in listOf(
                "WISER_COMFORT_SWITCH",
                "WISER_ALARM_SWITCH",
                "WISER_LIGHTING_SWITCH",
                "WISER_ROLLER_SHUTTER_CONTROL",
                "CONNECTED_ENERGY_MANAGEMENT",
                "WISER_SAFETY_CONTROL",
                "WISER_HEATING TYPE"
            )
        } ?: emptyList()
        // Writes currentSelectedOptionId straight onto the master-data Question objects, because
        // filter keeps the same references. Anyone else holding this masterDataRes sees the
        // quote's choices. Only selections with a null roomId count, and the first match wins; a
        // question without one goes back to its defaultOptionId.
        wiserQuestions.forEach { question ->
            question.currentSelectedOptionId = quote?.userElectricalContextSelections?.find { it.roomId == null && it.questionId == question.questionId }
                ?.optionId ?: question.defaultOptionId
        }
        return wiserQuestions
    }

    /**
     * Returns null when no question in the list has the given name, so callers can chain a
     * fallback with the Elvis operator.
     */
    private fun getWiserToggleValue(questions: List<Question>, value: String): WiserType? {
        questions.find { it.questionName == value }
            ?.let {
                // A toggle is on only when the current selection equals the first option. The
                // question must have at least one option. A question without a selection reads as
                // its defaultOptionId.
                return WiserType(it.currentSelectedOptionId == it.options[0].optionId)
            }
        return null
    }

    /**
     * Builds a CountrySpec from the quote's dwelling selection, VAT, configuration checks and
     * range ids. Fields that this code has no data for get fixed empty, zero or null values.
     */
    private fun getCountrySpec(quote: Quote?): CountrySpec {
        val countryCode = quote?.countryCode ?: ""
        val colorId = quote?.userDwellingSelection?.productFrameColorId ?: 0
        // Despite the variable name, this holds productFunctionColorId, which feeds
        // defaultFunctionColorId.
        val colorName = quote?.userDwellingSelection?.productFunctionColorId ?: 0
        val dwellingSizeId = quote?.userDwellingSelection?.dwellingSizeId ?: 0
        val dwellingTypeId = quote?.userDwellingSelection?.dwellingTypeId ?: 0
        val fdProductSpec = FdProductSpec(
            defaultEnclosureProductId = null,
            defaultEnclosures = null,
            defaultLabelTypeId = null,
            disableSWBNetworkType = false,
            disableSWBRuleEngine = false,
            enableEmptyEnclosureWarningMsg = false,
            groupingMcbCountToAddRccb = null,
            spaceAvailability = null,
        )
        val fdConfigurationCheck = quote?.fdConfigurationCheck
        val vdiConfigurationCheck = quote?.vdiConfigurationCheck
        val wdConfigurationCheck = quote?.wdConfigurationCheck
        val rangeId = quote?.userDwellingSelection?.productRangeId ?: 0
        val vatPercentage = quote?.vat ?: 0.0
        // Positional arguments: the fourth gets the quote's fdRangeId and the eighth its
        // wdRangeId. The rest are null, and the two range ids are null when the quote is null.
        val wdProductSpec = WdProductSpec(
            null,
            null,
            null,
            quote?.fdRangeId,
            null,
            null,
            null,
            quote?.wdRangeId,
            null,
            null
        )
        val frameRangeId = quote?.userDwellingSelection?.frameRangeId ?: 0

        // With a null quote, this spec has an empty country code, ids of 0, a VAT of 0.0 and null
        // configuration checks.
        val countrySpec = CountrySpec(
            countryCode = countryCode,
            countryName = "",
            currency = "",
            defaultFrameColorId = colorId,
            defaultFunctionColorId = colorName,
            defaultLabelTypeId = 0,
            documentFeatures = emptyList(),
            dwellingSizeId = dwellingSizeId,
            dwellingTypeId = dwellingTypeId,
            fdProductSpec = fdProductSpec,
            finalDistributionProductScopeId = 0,
            isFinalDistributionConfigurationChecked = fdConfigurationCheck,
            isVdiConfigurationChecked = vdiConfigurationCheck,
            isWiringDeviceConfigurationChecked = wdConfigurationCheck,
            languageCode = "",
            productRangeId = rangeId,
            spaceAvailability = 0.0,
            vat = vatPercentage,
            wdProductSpec = wdProductSpec,
            countryAbbreviation = "",
            hubMinCount = 0,
            hubMaxCount = 0,
            defaultFrameRangeId = frameRangeId
        )
        return countrySpec
    }
}
