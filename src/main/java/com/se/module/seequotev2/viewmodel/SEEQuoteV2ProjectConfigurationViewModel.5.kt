package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.helper.isBackendV2CountrySpain
import com.se.module.seequotev2.model.backendV2.AdditionalBomReq
import com.se.module.seequotev2.model.backendV2.AdditionalBomRes
import com.se.module.seequotev2.model.backendV2.ConnectedEnergyMgtRes
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.DiscountAppliedReq
import com.se.module.seequotev2.model.backendV2.DwellingConfigChangeReq
import com.se.module.seequotev2.model.backendV2.DwellingConfigChangeRes
import com.se.module.seequotev2.model.backendV2.FDSaveRequest
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.HousingRoomStyleRes
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.RoomAddRes
import com.se.module.seequotev2.model.backendV2.RoomCopyDeleteRes
import com.se.module.seequotev2.model.backendV2.RoomDevicesUpdateRes
import com.se.module.seequotev2.model.backendV2.RoomRenameReq
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.backendV2.WdUnCheckRes
import com.se.module.seequotev2.model.backendV2.WiserSelectionRes
import com.se.module.seequotev2.model.group.description.FunctionGroupDescription
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.quote.DiscountApplied
import com.se.module.seequotev2.model.quote.NewFDAnswers
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.repository.mappers.DefaultDataMapper

/**
 * Caches the backend responses that make up a quote and merges each change response into them.
 * Most edits mutate the object held in _defaultDataRes in place rather than posting a new value.
 * LiveData.setValue must run on the main thread, so callers of the suspend handler must stay on
 * it.
 */
class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    private val _productCatalog = MutableLiveData<ProductCatalog?>()

    private val _masterDataRes = MutableLiveData<MasterDataRes?>()

    private val _defaultDataRes = MutableLiveData<DefaultDataRes?>()

    private val _fdSaveResponse = MutableLiveData<FdSaveResponse?>()

    private val _vdiSaveResponse = MutableLiveData<VDIRes?>()

    private val _fdDescription = MutableLiveData<FunctionGroupDescription?>()

    // Applies a raw backend response for the given change type to the cached data and,
    // unless a follow-up request is sent, publishes the mapped quote.
    private suspend fun handleRawQuoteResponse(
        oldRequest: QuoteRequest,
        newRequest: Any?,
        response: Any?,
        flag: UiUpdateOnApiReturn,
        productListScreen: UiUpdateOnApiProductListScreen,
        changeType: ChangeTypes
    ) {
        // Branches that end in return skip the mapping at the bottom. They hand a new QuoteRequest
        // to handleBackendV2QuoteRequest instead, often under a different change type than the one
        // being handled.
        when (changeType) {

            // The follow-up depends on the country. France sends the electrical context answers as
            // newVdiAnswers under VDI_SAVE_ON_START. Spain sends them as newFDAnswers under
            // FD_SAVE_ON_START. Any other country sends no answers under FD_SAVE_ON_START.
            ChangeTypes.VDI_SAVE_ON_START -> {
                val defaultDataRes = response as DefaultDataRes
                _defaultDataRes.value = defaultDataRes
                if (isBackendV2CountryFrance()) {
                    val userElectricalContextSelections =
                        DefaultDataMapper.getUserElectricalContextSelections(defaultDataRes, data.value)
                    val quoteRequest = QuoteRequest(
                        newVdiAnswers = userElectricalContextSelections.map {
                            NewFDAnswers(it.questionId, it.optionId, it.roomId)
                        }
                    )
                    handleBackendV2QuoteRequest(
                        quoteRequest,
                        flag,
                        productListScreen,
                        ChangeTypes.VDI_SAVE_ON_START
                    )
                    return
                } else {
                    if (isBackendV2CountrySpain()) {
                        val userElectricalContextSelections =
                            DefaultDataMapper.getUserElectricalContextSelections(defaultDataRes, data.value)
                        val newFDAnswers = userElectricalContextSelections.map {
                            NewFDAnswers(it.questionId, it.optionId, it.roomId)
                        }
                        val quoteRequest = QuoteRequest(
                            newFDAnswers = newFDAnswers
                        )
                        handleBackendV2QuoteRequest(
                            quoteRequest,
                            flag,
                            productListScreen,
                            ChangeTypes.FD_SAVE_ON_START
                        )
                        return
                    } else {
                        // A null answer list sends the FD save without any answers.
                        val quoteRequest = QuoteRequest(newFDAnswers = null)
                        handleBackendV2QuoteRequest(
                            quoteRequest,
                            flag,
                            productListScreen,
                            ChangeTypes.FD_SAVE_ON_START
                        )
                        return
                    }
                }
            }

            // Change types with an empty branch leave the cache untouched and only republish the
            // mapped quote below.
            ChangeTypes.VDI_ACTIVE_DIMMER_CARD_MAP_KEY,
            ChangeTypes.VDI_STRATOS_REQUIREMENT_CARD_MAP_KEY,
            ChangeTypes.VDI_USER_INFO_CARD_MAP_KEY,
            ChangeTypes.VDI_CHANGES_TO_SCOPE -> {
            }

            ChangeTypes.WD_SCREEN_SELECTED,
            ChangeTypes.WD_SCREEN_UNSELECTED,
            ChangeTypes.REMOVE_WD_FROM_DEMO_SCREEN -> {
            }

            ChangeTypes.WD_SCREEN_UNCHECK_ON_FDSAVE_ERROR -> {
                val wdUnCheckRes = response as WdUnCheckRes
                _defaultDataRes.value?.smartHomeConfiguration = wdUnCheckRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                // When the response has no device list, the cached list stays empty after the
                // clear above.
                wdUnCheckRes.productListDefaultDevices?.let {
                    _defaultDataRes.value?.productListDefaultDevices?.addAll(it)
                }
                _defaultDataRes.value?.countrySpec?.wiringDeviceConfigurationChecked = false
                connectEnergyMgtCondition(flag, productListScreen, changeType)
            }

            // The response must carry productListDefaultDevices. The !! below throws
            // NullPointerException, and by then the cached list has already been cleared. The same
            // rule holds for every clear-then-addAll(...!!) branch below.
            ChangeTypes.WD_SCREEN_SAVE -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                _defaultDataRes.value?.countrySpec?.wiringDeviceConfigurationChecked =
                    true
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked?.let { finalDistributionConfigurationChecked ->
                    // The second option is preselected while the final distribution is unchecked
                    val optionIndex = if (!finalDistributionConfigurationChecked) 1 else 0
                    // With the final distribution checked, option 0 is chosen; with it unchecked,
                    // option 1. The question therefore needs at least two options, or this throws
                    // IndexOutOfBoundsException. A missing optionId is stored as 0.
                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.firstOrNull { question ->
                        question.questionName == "CONNECTED_ENERGY_MANAGEMENT"
                    }?.let { question ->
                        question.currentSelectedOptionId = question.options[optionIndex].optionId ?: 0
                    }
                }
                // Connected energy products are dropped after a wiring save. In this method only
                // the CONNECTED_ENERGY_MGT branches fill them again.
                _defaultDataRes.value?.connectedEnergyManagementProducts = null
            }

            ChangeTypes.RESET_SHUTTER_GROUPING -> {
            }

            ChangeTypes.WD_SCREEN_SAVE_DONE -> {
            }

            ChangeTypes.MY_QUOTES_RESET_WIRING_DEVICES -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                // Style ids come from the request that triggered the change. Null range and colour
                // ids become 0, while frameRangeId is copied as is.
                oldRequest.wdStyleChanged?.let { wdStyleChanged ->
                    _defaultDataRes.value?.countrySpec?.productRangeId =
                        wdStyleChanged.rangeId ?: 0
                    _defaultDataRes.value?.countrySpec?.defaultFunctionColorId =
                        wdStyleChanged.functionColorId ?: 0
                    _defaultDataRes.value?.countrySpec?.defaultFrameColorId =
                        wdStyleChanged.frameColorId ?: 0
                    _defaultDataRes.value?.countrySpec?.defaultFrameRangeId =
                        wdStyleChanged.frameRangeId
                }
            }

            ChangeTypes.MY_QUOTES_RESET_DWELLING_SIZE_SCREEN -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
               // The dwelling size is written both to the cached country spec and to the quote's
               // user selection so the two stay in step. A null id changes neither.
               oldRequest.dwellingSelectionChanged?.dwellingSizeId?.let {
                   _defaultDataRes.value?.countrySpec?.dwellingSizeId = it
                   quote.value?.userDwellingSelection?.dwellingSizeId = it
               }
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked =
                    true
                _defaultDataRes.value?.countrySpec?.wiringDeviceConfigurationChecked =
                    true

                // An empty request is sent next under FD_SCREEN_SAVE. The dwelling-size reset's
                // own mapping is skipped by the return.
                val quoteRequest = QuoteRequest()
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SCREEN_SAVE
                )
                return
            }

            ChangeTypes.MY_QUOTES_RESET_WIRING_ELECTRICAL_CONTEXT_SCREEN -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                oldRequest.dwellingSelectionChanged?.dwellingTypeId?.let {
                    _defaultDataRes.value?.countrySpec?.dwellingTypeId = it
                    quote.value?.userDwellingSelection?.dwellingTypeId = it
                }
                (newRequest as DwellingConfigChangeReq).userSelectedDwellingSizeId?.let {
                    _defaultDataRes.value?.countrySpec?.dwellingSizeId = it
                    quote.value?.userDwellingSelection?.dwellingSizeId = it
                }
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked =
                    true
                _defaultDataRes.value?.countrySpec?.wiringDeviceConfigurationChecked =
                    true
                // A wiring and electrical context reset restores the range and colours from master
                // data, with 0 when master data lacks a value.
                _defaultDataRes.value?.countrySpec?.productRangeId =
                    _masterDataRes.value?.masterData?.countrySpec?.productRangeId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFunctionColorId =
                    _masterDataRes.value?.masterData?.countrySpec?.defaultFunctionColorId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFrameColorId =
                    _masterDataRes.value?.masterData?.countrySpec?.defaultFrameColorId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFrameRangeId =
                    _masterDataRes.value?.masterData?.countrySpec?.defaultFrameRangeId ?: 0

                val quoteRequest = QuoteRequest()
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SCREEN_SAVE
                )
                return
            }

            ChangeTypes.MY_QUOTES_WD_STYLE_RESET -> {
                val wdStyleRes = response as HousingRoomStyleRes
                // Assigns the response list itself instead of refilling the cached list, so any
                // earlier reference to the old list no longer reflects the cache.
                _defaultDataRes.value?.productListDefaultDevices = wdStyleRes.dwellingRooms
                _defaultDataRes.value?.countrySpec?.productRangeId =
                    oldRequest.wdStyleChanged?.rangeId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFunctionColorId =
                    oldRequest.wdStyleChanged?.functionColorId ?: 0
                _defaultDataRes.value?.countrySpec?.defaultFrameColorId =
                    oldRequest.wdStyleChanged?.frameColorId ?: 0
            }

            ChangeTypes.FD_SCREEN_RESET,
            ChangeTypes.HUB_THERMOSTAT_SELECTED,
            ChangeTypes.HUB_THERMOSTAT_UNSELECTED,
            ChangeTypes.WD_SCREEN_MANUAL_SHUTTER,
            ChangeTypes.CONNECTED_ENERGY_MGT_WITHOUT_SPECIAL_LOAD_SELECTED,
            ChangeTypes.FREEDOMOS_LITE_ADD_LIGHTS_UNSELECTED,
            ChangeTypes.EEP_DEVICE_UNSELECTED_FROM_ROOMS_FR,
            ChangeTypes.EEP_ROOM_UNSELECTED_FROM_DEVICES_FR,
            ChangeTypes.FD_SCREEN_SMART_WIRING_CHECK,
            ChangeTypes.ENERGY_MANAGEMENT_HEATING_SELECTED,
            ChangeTypes.ENERGY_MANAGEMENT_HEATING_UNSELECTED -> {
                val wiserSelectionRes = response as WiserSelectionRes
                wiserSelectionRes.smartHomeConfiguration?.let {
                    _defaultDataRes.value?.smartHomeConfiguration = it
                }
                wiserSelectionRes.roomsConfiguration?.let {
                    // Rooms without a dwellingRoomTypeId are dropped. When roomsConfiguration is
                    // null, the cached rooms are kept as they were, and a null
                    // smartHomeConfiguration likewise keeps the old one.
                    val filteredRooms = it.filter { room -> room.dwellingRoomTypeId != null }
                    _defaultDataRes.value?.productListDefaultDevices?.apply {
                        clear()
                        addAll(filteredRooms)
                    }
                }
                // Thermostat and manual shutter changes invalidate the function group description
                if (changeType == ChangeTypes.HUB_THERMOSTAT_SELECTED ||
                    changeType == ChangeTypes.HUB_THERMOSTAT_UNSELECTED ||
                    changeType == ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                ) {
                    _fdDescription.value = null
                }
                connectEnergyMgtCondition(flag, productListScreen, changeType)
            }

            ChangeTypes.FD_SAVE_ON_START,
            ChangeTypes.FD_SAVE_WITH_SPECIAL_LOAD,
            ChangeTypes.FD_SCREEN_SAVE,
            ChangeTypes.FD_SCREEN_SAVE_DONE -> {
                val fdSaveRes = response as FdSaveResponse
                _fdSaveResponse.value = fdSaveRes
                // Only dwelling-wide answers (roomId null) update the stored selections, and the
                // first matching answer per question wins. Questions with no matching answer keep
                // their current selection.
                data.value?.fdQuestions?.forEach { fdQuestion ->
                    oldRequest.newFDAnswers?.firstOrNull {
                        it.questionId == fdQuestion.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        fdQuestion.userSelectedOptionId = optionId
                    }
                }
                _masterDataRes.value?.masterData?.questions?.forEach { question ->
                    oldRequest.newFDAnswers?.firstOrNull {
                        it.questionId == question.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        question.currentSelectedOptionId = optionId
                    }
                }

                // A saved FD answer makes the cached function group description stale, so it is
                // dropped.
                _fdDescription.value = null
                (newRequest as FDSaveRequest).apply {
                    userRangeId?.let {
                        _defaultDataRes.value?.countrySpec?.wdProductSpec?.defaultFDRangeID = it
                    }
                }

                if (changeType == ChangeTypes.FD_SCREEN_SAVE_DONE) {
                    val specialLoadAvailability =
                        _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads
                    if (specialLoadAvailability != null) {
                        val specialLoadFDQuestion = specialLoad
                        if (specialLoadFDQuestion != null) {
                            // The first option mapping counts as "on". An empty mapping list
                            // throws here.
                            val on = specialLoadFDQuestion.questionOptionMappings[0].optionId
                            val selectedAnswer =
                                oldRequest.newFDAnswers?.firstOrNull { it.questionId == specialLoadFDQuestion.questionId && it.roomId == null }
                            if (selectedAnswer != null) {
                                // This is 1 when the saved dwelling-wide answer is the "on" option
                                // and 0 for any other answer. It is compared as 0/1 with
                                // isToggledOn on the cached manual shutter state.
                                val isSpecialLoadOn = if (on == selectedAnswer.optionId) 1 else 0

                                val manualShutterQuote =
                                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads
                                // Sync the manual shutter state only when it differs from the special load answer
                                if (manualShutterQuote == null ||
                                    (if (manualShutterQuote.isToggledOn) 1 else 0) != isSpecialLoadOn
                                ) {
                                    // Maps the answer to the manualShutter request: special load
                                    // on (1) gives 2, off (0) gives 1. Returning here skips the
                                    // mapping at the end of the method.
                                    val quoteRequest = QuoteRequest(
                                        manualShutter = if (isSpecialLoadOn != 0) 2 else 1
                                    )
                                    handleBackendV2QuoteRequest(
                                        quoteRequest,
                                        flag,
                                        productListScreen,
                                        ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }

            ChangeTypes.UNSELECT_ALL_DEVICES -> {
            }

            ChangeTypes.CONNECTED_ENERGY_MGT_FR,
            ChangeTypes.CONNECTED_ENERGY_MGT -> {
                // Cleared first, so a null or empty product list in the response leaves no
                // products rather than the previous ones.
                _defaultDataRes.value?.connectedEnergyManagementProducts = null
                val defaultDataRes = response as ConnectedEnergyMgtRes
                if (!defaultDataRes.connectedEnergyManagementProducts.isNullOrEmpty()) {
                    _defaultDataRes?.value?.connectedEnergyManagementProducts =
                        defaultDataRes.connectedEnergyManagementProducts
                }
            }

            ChangeTypes.FD_DESCRIPTION -> {
            }

            ChangeTypes.SWITCH_SAVE_ON_START -> {
            }

            ChangeTypes.RESET_FD -> {
            }

            ChangeTypes.RESET_DEVICES_FOR_ROOM -> {
            }

            ChangeTypes.INIT_VDI_ON_START -> {
                val vdiResponse = response as VDIRes
                _vdiSaveResponse.value = vdiResponse
                _defaultDataRes.value?.countrySpec?.vdiConfigurationChecked = true
                _fdDescription.value = null
            }

            ChangeTypes.VDI_SAVE_FOR_COMBO -> {
                val vdiResponse = response as VDIRes
                _vdiSaveResponse.value = vdiResponse
                // The VDI answers from the triggering request are resent as FD answers under
                // FD_SAVE_ON_START.
                val quoteRequest = QuoteRequest(
                    newFDAnswers = oldRequest.newVdiAnswers
                )
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SAVE_ON_START
                )
                return
            }

            ChangeTypes.CLIQUE_PLUS_LIGHTING_INFO,
            ChangeTypes.CLIQUE_PLUS_SHUTTER_INFO,
            ChangeTypes.CLIQUE_PLUS_RISE_SHUTTER_INFO,
            ChangeTypes.CLIQUE_PLUS_HEATING_INFO -> {
            }

            ChangeTypes.VDI_RESET -> {
                // Clears the cached VDI devices in place. The VDIRes object itself stays set.
                _vdiSaveResponse.value?.vdiDevices?.clear()

                _defaultDataRes.value?.countrySpec?.vdiConfigurationChecked = false
            }

            ChangeTypes.VDI_SCREEN_SAVE -> {
                val vdiResponse = response as VDIRes
                _vdiSaveResponse.value = vdiResponse
                // As with FD saves, only dwelling-wide VDI answers (roomId null) update the stored
                // selections.
                data.value?.fdQuestions?.forEach { fdQuestion ->
                    oldRequest.newVdiAnswers?.firstOrNull {
                        it.questionId == fdQuestion.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        fdQuestion.userSelectedOptionId = optionId
                    }
                }
                _masterDataRes.value?.masterData?.questions?.forEach { question ->
                    oldRequest.newVdiAnswers?.firstOrNull {
                        it.questionId == question.questionId && it.roomId == null
                    }?.optionId?.let { optionId ->
                        question.currentSelectedOptionId = optionId
                    }
                }

                _fdDescription.value = null
            }

            ChangeTypes.WIZARD_START_NEW -> {
            }

            ChangeTypes.WIZARD_CONTINUE_EXISTING -> {
            }

            ChangeTypes.ADD_ROOM_NOTE -> {
            }

            ChangeTypes.ADD_ROOM -> {
                val roomAddRes = response as RoomAddRes
                // Only the first returned room is appended, at the end of the cached list. An
                // empty or null response adds nothing.
                if (!roomAddRes.dwellingRoom.isNullOrEmpty()) {
                    _defaultDataRes.value?.productListDefaultDevices?.add(roomAddRes.dwellingRoom!![0])
                }
            }

            ChangeTypes.RENAME_ROOM -> {
                // The "response" here is the rename request itself. An id of 0 skips the rename.
                // Only the first room whose first productGrouping has that id is renamed.
                val roomRenameReq = response as RoomRenameReq
                if (roomRenameReq.userDwellingRoomTypeId != 0) {
                    _defaultDataRes.value?.productListDefaultDevices?.firstOrNull {
                        it.productGrouping?.get(
                            0
                        )?.userDwellingRoomTypeId == roomRenameReq.userDwellingRoomTypeId
                    }?.dwellingRoomTypeName = roomRenameReq.renamedRoomText
                }
            }

            ChangeTypes.DELETE_ROOM -> {
                val roomRes = response as RoomCopyDeleteRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(roomRes.dwellingRooms!!)
            }

            ChangeTypes.COPY_DEVICES -> {
                val roomRes = response as RoomCopyDeleteRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(roomRes.dwellingRooms!!)
            }

            ChangeTypes.ADDITIONAL_DEVICE_SELECTED, ChangeTypes.AVOMETER_FIREALARM_SELECT -> {
                var defaultDataRes = response as RoomDevicesUpdateRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(defaultDataRes.dwellingRooms!!)
            }

            ChangeTypes.ADDITIONAL_DEVICE_UNSELECTED, ChangeTypes.AVOMETER_FIREALARM_UNSELECT -> {
                // Unlike the selected variant, a response of another type is ignored rather than
                // failing the cast.
                if (response is RoomDevicesUpdateRes) {
                    val defaultDataRes = response
                    _defaultDataRes.value?.productListDefaultDevices?.clear()
                    _defaultDataRes.value?.productListDefaultDevices?.addAll(
                        defaultDataRes.dwellingRooms!!
                    )
                }
            }

            ChangeTypes.EXTRA_FUNC_SELECTED, ChangeTypes.EXTRA_FUNC_UNSELECTED -> {
                val defaultDataRes = response as RoomDevicesUpdateRes
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(defaultDataRes.dwellingRooms!!)
            }

            ChangeTypes.BOM_ADDITIONS_ADD, ChangeTypes.BOM_ADDITIONS_UPDATE -> {
                val additionalBomRes = response as AdditionalBomRes
                // The old entries are cleared before the new list is assigned. With no entries in
                // the response, the cache ends up empty rather than stale.
                _defaultDataRes.value?.additionalBomEntries?.clear()
                additionalBomRes.additionalBomEntries?.let {
                    // Stores a mutable copy so the removeIf calls below can edit it.
                    _defaultDataRes.value?.additionalBomEntries = it.toMutableList()
                }
            }

            ChangeTypes.BOM_ADDITIONS_REMOVE, ChangeTypes.BOM_ADDITIONS_DELETE -> {
                // The "response" is the request carrying the entry id. Every entry with that id is
                // removed, and no match leaves the list unchanged.
                val additionalBomReq = response as AdditionalBomReq
                _defaultDataRes.value?.additionalBomEntries?.removeIf {
                    it.id == additionalBomReq.id
                }
            }

            ChangeTypes.MY_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                // The first discount creates a DiscountApplied with only this field set. Later
                // ones overwrite just this field and keep the other discounts. Nothing is stored
                // when no default data is cached.
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(wdDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.wdDiscount = req.discount
                }
            }

            ChangeTypes.MY_SMART_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(wsDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.wsDiscount = req.discount
                }
            }

            ChangeTypes.MY_SHUTTER_DISCOUNT -> {
            }

            ChangeTypes.MY_FD_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(fdDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.fdDiscount = req.discount
                }
            }

            ChangeTypes.MY_VDI_DISCOUNT -> {
                val req = response as DiscountAppliedReq
                if (_defaultDataRes.value?.discountApplied == null) {
                    _defaultDataRes.value?.discountApplied = DiscountApplied(vdiDiscount = req.discount)
                } else {
                    _defaultDataRes.value?.discountApplied?.vdiDiscount = req.discount
                }
            }

            ChangeTypes.MY_VAT -> {
                val req = response as DiscountAppliedReq
                // The VAT rate arrives in the discount field. A null value is stored as 0.0.
                _defaultDataRes.value?.countrySpec?.vat = req.discount ?: 0.0
            }

            ChangeTypes.MY_ENERGY_SAVINGS -> {
            }

            ChangeTypes.DISABLE_CREATE_QUOTE_BUTTON -> {
            }

            ChangeTypes.ADD_NO_OF_FUNCTIONS_DATA_FR -> {
            }

            ChangeTypes.EEP_UNSELECTED_FROM_ROOMS_FR,
            ChangeTypes.EEP_UNSELECTED_FROM_DEVICES_FR,
            ChangeTypes.EEP_DEVICE_CHECKED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.EEP_ROOM_CHECKED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.EEP_DEVICE_EDITED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.EEP_ROOM_EDITED_FROM_APPLY_PRODUCTS_FR,
            ChangeTypes.ADDITIONS_ADD_ROOM,
            ChangeTypes.ADDITIONS_DELETE_ROOM,
            ChangeTypes.ADDITIONS_EDIT_NAME
            -> {
            }

            ChangeTypes.EEP_ADD_ROOM_FR -> {
                val dwellingConfigChangeRes = response as DwellingConfigChangeRes
                _defaultDataRes.value?.smartHomeConfiguration =
                    dwellingConfigChangeRes.smartHomeConfiguration
                _defaultDataRes.value?.productListDefaultDevices?.clear()
                _defaultDataRes.value?.productListDefaultDevices?.addAll(
                    dwellingConfigChangeRes.productListDefaultDevices!!
                )
                // Reads the cache after the rooms above were replaced, so the answers reflect the
                // new room list.
                val userElectricalContextSelections =
                    DefaultDataMapper.getUserElectricalContextSelections(_defaultDataRes.value, data.value)
                val quoteRequest = QuoteRequest(
                    newFDAnswers = userElectricalContextSelections.map {
                        NewFDAnswers(it.questionId, it.optionId, it.roomId)
                    }
                )
                handleBackendV2QuoteRequest(
                    quoteRequest,
                    flag,
                    productListScreen,
                    ChangeTypes.FD_SCREEN_SAVE
                )
                return
            }

            ChangeTypes.EEP_DEVICE_CHECKED_OTHER_THAN_APPLY_PRODUCTS_FR -> {
            }

            ChangeTypes.EEP_ROOM_CHECKED_OTHER_THAN_APPLY_PRODUCTS_FR -> {
            }

            ChangeTypes.CLIQUE_PLUS_LIGHTING_RELATION -> {
            }

            ChangeTypes.CLIQUE_PLUS_SHUTTER_RELATION -> {
            }

            ChangeTypes.CLIQUE_PLUS_RISE_SHUTTER_RELATION -> {
            }

            ChangeTypes.CLIQUE_PLUS_HEATING_RELATION -> {
            }

            ChangeTypes.CONNECTED_ENERGY_MGT_UNSELECTED -> {
                val fdSaveRes = response as FdSaveResponse
                _fdSaveResponse.value = fdSaveRes
                // Unselecting sets option 1 and selecting sets option 0, the same index rule as
                // the wiring save branch. Both need enough options to avoid
                // IndexOutOfBoundsException.
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked = false
                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.firstOrNull { question ->
                    question.questionName == "CONNECTED_ENERGY_MANAGEMENT"
                }?.let { question ->
                    question.currentSelectedOptionId = question.options[1].optionId ?: 0
                }
                _defaultDataRes.value?.connectedEnergyManagementProducts = null
            }

            ChangeTypes.CONNECTED_ENERGY_MGT_SELECTED -> {
                val fdSaveRes = response as FdSaveResponse
                _fdSaveResponse.value = fdSaveRes
                _defaultDataRes.value?.countrySpec?.isFinalDistributionConfigurationChecked = true
                _fdDescription.value = null
                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.firstOrNull { question ->
                    question.questionName == "CONNECTED_ENERGY_MANAGEMENT"
                }?.let { question ->
                    question.currentSelectedOptionId = question.options[0].optionId ?: 0
                }
                // Only the selected variant calls connectEnergyMgtCondition; the unselected branch
                // does not.
                connectEnergyMgtCondition(flag, productListScreen, changeType)
            }

            ChangeTypes.AUTOGRAPH_PLUS_DEVICES_UNSELECTED,
            ChangeTypes.AUTOGRAPH_PLUS_RELATION_REMOVED,
            ChangeTypes.WIRING_SWITCH_DEVICES_UNSELECTED -> {
            }

            ChangeTypes.AUTOGRAPH_PLUS_RELATION_REMOVED_FR -> {
            }

            ChangeTypes.EEP_ADD_NUMBER_OF_FUNCTION_FR -> {
                val req = response as HousingRoomStyleRes
                _defaultDataRes.value?.productListDefaultDevices?.let { productListDefaultDevices ->
                    val dwellingRooms = req.dwellingRooms!!
                    // Matches on the first productGrouping's userDwellingRoomTypeId of the first
                    // returned room. A match is replaced at the same position, so list order is
                    // kept. With no match (-1) nothing changes. A null or empty dwellingRooms
                    // throws.
                    val roomIndex = productListDefaultDevices.indexOfFirst {
                        it.productGrouping?.get(0)?.userDwellingRoomTypeId == dwellingRooms[0].productGrouping?.get(
                            0
                        )?.userDwellingRoomTypeId
                    }

                    if (roomIndex != -1) {
                        _defaultDataRes.value?.productListDefaultDevices?.set(
                            roomIndex,
                            dwellingRooms[0]
                        )
                    }
                }
            }

            ChangeTypes.DISABLE_DEVICES_FROM_GROUP -> {
            }

            ChangeTypes.ENABLE_DEVICES_FROM_GROUP -> {
            }

            ChangeTypes.SPECIAL_LOAD_UPDATE_ON_DEV_SCREEN_ONLY -> {
            }

            ChangeTypes.SPECIAL_LOAD_UPDATE -> {
            }

            ChangeTypes.ENVIRONMENTAL_CONDITIONS_UNSELECTED -> {
            }

            ChangeTypes.WIZARD_SPECIAL_LOAD -> {
            }

            ChangeTypes.WIZARD_VIEW_SELECTED_CHANGE -> {
            }

            ChangeTypes.ROOM_NOTE_UNCHECKED -> {

            }

            ChangeTypes.ROOM_NOTE_CHECKED -> {
            }

            ChangeTypes.ELECTRICAL_WIRING_SPY_OPTION_SPAIN_UNSELECTED -> {
            }

            ChangeTypes.ELECTRICAL_WIRING_SPY_OPTION_SPAIN -> {
            }

            ChangeTypes.UNSELECT_DEVICES_BACKGROUND_SPAIN -> {
            }

            ChangeTypes.COPY_DEVICES_CALLBACK -> {
            }

            ChangeTypes.FD_APPLY_PRODUCTS -> {
            }
        }

        // Maps whatever is cached at this point. Any response not yet received is passed as null.
        handleQuoteResponse(
            DefaultDataMapper.mapToConfigurator(
                _defaultDataRes.value,
                _fdSaveResponse.value,
                _fdDescription.value,
                _productCatalog.value,
                _vdiSaveResponse.value
            ),
            flag,
            productListScreen
        )
    }
}
