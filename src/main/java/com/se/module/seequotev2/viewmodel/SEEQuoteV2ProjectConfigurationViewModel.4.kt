package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.helper.isBackendV2CountrySpain
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.AdditionalBomEntry
import com.se.module.seequotev2.model.backendV2.AdditionalBomReq
import com.se.module.seequotev2.model.backendV2.ConnectedEnergyMgtReq
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.DiscountAppliedReq
import com.se.module.seequotev2.model.backendV2.DwellingConfigChangeReq
import com.se.module.seequotev2.model.backendV2.DwellingConfigurationSettings
import com.se.module.seequotev2.model.backendV2.FDSaveRequest
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.FdUnCheckReq
import com.se.module.seequotev2.model.backendV2.FinalDevice
import com.se.module.seequotev2.model.backendV2.HousingRoomStyleReq
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.Option
import com.se.module.seequotev2.model.backendV2.ProductsToUpdate
import com.se.module.seequotev2.model.backendV2.RoomAddReq
import com.se.module.seequotev2.model.backendV2.RoomCopyReq
import com.se.module.seequotev2.model.backendV2.RoomDeleteReq
import com.se.module.seequotev2.model.backendV2.RoomDevicesUpdateReq
import com.se.module.seequotev2.model.backendV2.RoomRenameReq
import com.se.module.seequotev2.model.backendV2.VDIReq
import com.se.module.seequotev2.model.backendV2.WdUnCheckReq
import com.se.module.seequotev2.model.backendV2.WiserSelectionReq
import com.se.module.seequotev2.model.locale.SEEQuoteV2Locale
import com.se.module.seequotev2.model.quote.NewFDAnswers
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.mappers.OtherMapper
import kotlin.math.abs

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    companion object {
        val factory: ViewModelProvider.Factory get() = Factory
    }

    internal val repository: SEEQuoteV2ProjectConfigurationRepo = SEEQuoteV2ProjectConfigurationRepo()

    /**
     * Most branches change objects held inside `_defaultDataRes.value` in place and never set a
     * new value. Those edits reach the request but do not notify observers of this LiveData.
     */
    private val _locale = MutableLiveData<SEEQuoteV2Locale>()
    private val _masterDataRes = MutableLiveData<MasterDataRes>()
    private val _defaultDataRes = MutableLiveData<DefaultDataRes>()
    private val _fdSaveResponse = MutableLiveData<FdSaveResponse>()

    /**
     * Handle quote api request/response for Backend V2 only.
     */
    private suspend fun handleBackendV2QuoteRequest(
        oldRequest: QuoteRequest,
        flag: UiUpdateOnApiReturn = UiUpdateOnApiReturn.NONE,
        productListScreen: UiUpdateOnApiProductListScreen = UiUpdateOnApiProductListScreen.NONE,
        changeType: ChangeTypes = ChangeTypes.NONE
    ) {

        // Every branch that reaches `getQuote` must assign this, because reading a `lateinit`
        // local before assignment throws. Branches 25 and 52 assign it only inside the `let` on
        // the first wiser answer.
        lateinit var request: Any
        //branches are keyed by the ordinal of the change type
        when (changeType.ordinal) {
            // Branches are chosen by `changeType.ordinal`, not by constant name, so adding,
            // removing or reordering `ChangeTypes` constants silently moves every change type to a
            // different branch.
            0 -> {
                request = getCountryCodeReq(SEEQuotev2Module.country?.lowercase())
            }

            1 -> {

                var dwellingSizeId: Int? = null

                // The master data range takes precedence; the selected style range is used only
                // when master data has none.
                val productRangeId =
                    _masterDataRes.value?.masterData?.countrySpec?.productRangeId
                        ?: selectedStyleRange?.productRangeId

                //get dwelling size id
                _masterDataRes.value?.masterData?.dwellingConfigurations?.let { dwellingConfigurations ->

                    dwellingSizeId = dwellingConfigurations.find {
                        // The predicate accepts either T3F3 or T3H3 for the selected dwelling
                        // type, so `find` returns whichever of the two comes first in
                        // `dwellingConfigurations` order. T3F3 is not preferred over a T3H3 that
                        // is listed earlier.
                        if (isBackendV2CountryFrance()) {
                            //check for size T3F3 first
                            if (oldRequest.dwellingSelectionChanged?.dwellingTypeId?.let { checkDwellingId ->
                                    checkDwellingId == it.dwellingTypeId && it.dwellingSizeName == "T3F3"
                                } == true)
                                return@find true
                            //if first is not found, check for T3H3
                            oldRequest.dwellingSelectionChanged?.dwellingTypeId?.let { checkDwellingId ->
                                checkDwellingId == it.dwellingTypeId && it.dwellingSizeName == "T3H3"
                            } ?: false
                        } else {
                            //other countries - first dwelling size of the selected dwelling type
                            oldRequest.dwellingSelectionChanged?.let { checkDwellingId ->
                                checkDwellingId.dwellingTypeId?.let { typeId -> typeId == it.dwellingTypeId } == true
                            } ?: false
                        }
                    }?.dwellingSizeId
                }

                //reset heating questions to their default options
                _defaultDataRes.value?.wiserHeatingConfiguration?.forEach { wiserHeatingConfiguration ->
                    wiserHeatingConfiguration.heatingConfigurationQuestion?.forEach { heatingConfigurationQuestion ->
                        heatingConfigurationQuestion.currentSelectedOptionId =
                            heatingConfigurationQuestion.defaultOptionId
                    }
                    // The heating defaults are restored before the request is built, so the
                    // request below carries the default options, not the previous selections.
                    wiserHeatingConfiguration.heatingTypeQuestions?.forEach { heatingTypeQuestion ->
                        heatingTypeQuestion.currentSelectedOptionId =
                            heatingTypeQuestion.defaultOptionId
                    }
                }

                request = DwellingConfigChangeReq(
                    country = getCountryCodeLowerCase(),
                    dwellingSizeId = dwellingSizeId,
                    productRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )

            }

            2 -> {
                val productRangeId = selectedStyleRange?.productRangeId

                // Unlike the other dwelling requests, a missing size is sent as 0 rather than
                // null, and the settings flag is true.
                request = DwellingConfigChangeReq(
                    country = getCountryCodeLowerCase(),
                    dwellingSizeId = oldRequest.dwellingSelectionChanged?.dwellingSizeId?:0,
                    productRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(true),
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            3 -> {
                val productRangeId = selectedStyleRange?.productRangeId

                request = DwellingConfigChangeReq(
                    country = getCountryCodeLowerCase(),
                    dwellingSizeId = selectedDwellingSizeId,
                    productRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            4 -> {
                request = WdUnCheckReq(
                    getCountryCodeLowerCase(),
                    _defaultDataRes.value?.smartHomeConfiguration,
                    _defaultDataRes.value?.productListDefaultDevices
                )
            }

            5 -> {
                // The range comes from the style change in the request rather than from
                // `selectedStyleRange`.
                request = DwellingConfigChangeReq(
                    country = getCountryCodeLowerCase(),
                    dwellingSizeId = selectedDwellingSizeId,
                    productRangeId = oldRequest.wdStyleChanged?.rangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            6, 15 -> {
                //Change toggle state based on previous state
                var isSolutionChecked =
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked != true
                // Only an explicit `false` forces the solution off. A missing `countrySpec` or a
                // null flag leaves the flipped value in place.
                if (_defaultDataRes.value?.countrySpec?.isWiringDeviceConfigurationChecked == false) {
                    isSolutionChecked = false
                }
                // The new state is stored before the product toggles are derived from it.
                _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked =
                    isSolutionChecked

                //change wiser product toggle as well.
                val wiserConfiguration = _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration
                wiserConfiguration?.wiserSafety?.isToggledOn = isSolutionChecked
                wiserConfiguration?.wiserComfort?.isToggledOn = isSolutionChecked
                wiserConfiguration?.wiserLighting?.isToggledOn = isSolutionChecked
                wiserConfiguration?.wiserRollerShutter?.isToggledOn =
                    if (isBackendV2CountryFrance())
                        // In France the roller shutter toggle turns on only when a manual shutter
                        // is selected, even if the solution is checked.
                        isSolutionChecked && isManualShutterSelected()
                    else
                        isSolutionChecked
                wiserConfiguration?.wiserHeating?.isToggledOn = isSolutionChecked

                //set each wiser solution question to match the toggle: option 0 is checked, option 1 unchecked
                wiserConfiguration?.wiserQuestions?.filter { question ->
                    question.questionCategoryId == 4 && question.questionName != "CONNECTED_ENERGY_MANAGEMENT"
                }?.forEach { question ->
                    //check AND condition to check the roller shutter control switch for FR in case its manual
                    val isOn =
                        if (isBackendV2CountryFrance() && question.questionName == "WISER_ROLLER_SHUTTER_CONTROL")
                            // This mirrors the France roller shutter rule applied to
                            // `wiserRollerShutter` above, so the question and the toggle stay in
                            // agreement.
                            isSolutionChecked && isManualShutterSelected()
                        else
                            isSolutionChecked
                    // Option 0 is taken as the "on" answer and option 1 as "off". Each matching
                    // question therefore needs at least two options, and a null `optionId` is
                    // stored as 0.
                    question.currentSelectedOptionId = question.options[if (isOn) 0 else 1].optionId ?: 0
                }

                request = WiserSelectionReq(
                    country = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    roomId = null,
                    parentId = 0,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    wiserResponse = true
                )
            }

            // Only the first entry of `newWiserAnswers` is applied. An unmatched `questionId`
            // leaves every toggle unchanged, but the request is still sent.
            7, 16 -> {
                val wiserConfiguration = _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration

                //find and set updated value
                wiserConfiguration?.wiserQuestions?.let { wiserQuestions ->

                    val found =
                        wiserQuestions.find { it.questionId == oldRequest.newWiserAnswers?.get(0)?.questionId }

                    if (found != null) {
                        //set current selected option id as option has user has selected in new wiser answers list
                        found.currentSelectedOptionId =
                            oldRequest.newWiserAnswers?.get(0)?.optionId ?: 0
                        //get the newly selected option object
                        val selectedOption =
                            found.options.find { it.optionId == found.currentSelectedOptionId }
                        //check if the selected option is checked or not
                        val isSelectedOptionChecked =
                            selectedOption?.optionName?.endsWith("TRUE") ?: false
                        // The answer counts as "on" only when the chosen option's name ends with
                        // TRUE. Question names not listed here change no product toggle.
                        when (found.questionName) {
                            "WISER_LIGHTING_SWITCH" -> wiserConfiguration.wiserLighting?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_HEATING TYPE" -> wiserConfiguration.wiserHeating?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_COMFORT_SWITCH" -> wiserConfiguration.wiserComfort?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_ROLLER_SHUTTER_CONTROL" -> wiserConfiguration.wiserRollerShutter?.isToggledOn =
                                isSelectedOptionChecked

                            "WISER_SAFETY_CONTROL", "WISER_ALARM_SWITCH" -> wiserConfiguration.wiserSafety?.isToggledOn =
                                isSelectedOptionChecked
                        }
                    }
                }

                //uncheck the solution toggle once all of its wiser products are off
                if ((isBackendV2CountrySweden()
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserComfort?.isToggledOn == false)
                    || ((isBackendV2CountrySpain() || isBackendV2CountryFrance())
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserLighting?.isToggledOn == false
                            && wiserConfiguration?.wiserRollerShutter?.isToggledOn == false
                            && wiserConfiguration?.wiserHeating?.isToggledOn == false)
                ) {
                    // This runs before the check below. In Sweden only safety and comfort count;
                    // in Spain and France, safety, lighting, roller shutter and heating must all
                    // be off.
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked = false
                }

                //check the solution toggle when any of its wiser products is on
                if ((isBackendV2CountrySweden()
                            && (wiserConfiguration?.wiserSafety?.isToggledOn == true
                            || wiserConfiguration?.wiserComfort?.isToggledOn == true))
                    || ((isBackendV2CountrySpain() || isBackendV2CountryFrance())
                            && wiserConfiguration?.wiserSafety?.isToggledOn == true)
                    || wiserConfiguration?.wiserLighting?.isToggledOn == true
                    || wiserConfiguration?.wiserRollerShutter?.isToggledOn == true
                    || wiserConfiguration?.wiserHeating?.isToggledOn == true
                ) {
                    // This check runs after the uncheck above, so it wins when both match.
                    // Lighting, roller shutter or heating being on checks the solution in every
                    // country, because those terms sit outside the country groups. For example, in
                    // Sweden with safety and comfort off but lighting on, the solution ends up
                    // checked.
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked = true
                }

                request = WiserSelectionReq(
                    country = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    roomId = oldRequest.newWiserAnswers?.get(0)?.roomId,
                    parentId = oldRequest.newWiserAnswers?.get(0)?.questionId ?: 0,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    wiserResponse = true
                )

            }

            8 -> {

                //Set the new option which user has selected
                var isFDChecked = false
                // Later steps read this object again, so toggle changes made in this branch are
                // seen by the uncheck check below.
                val wiserConfiguration = _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration
                wiserConfiguration?.wiserQuestions?.let { wiserQuestions ->
                    val found =
                        wiserQuestions.find { it.questionId == oldRequest.newFDAnswers?.get(0)?.questionId }
                    if (found != null) {
                        //set current selected option id as option has user has selected in new fd answers list
                        found.currentSelectedOptionId = oldRequest.newFDAnswers?.get(0)?.optionId
                            ?: 0
                        //get the newly selected option object
                        val selectedOption =
                            found.options.find { it.optionId == found.currentSelectedOptionId }
                        // `isFDChecked` stays false when the answered question or its option is
                        // not found.
                        isFDChecked = selectedOption?.optionName?.endsWith("TRUE") ?: false
                    }
                }

                //uncheck the solution toggle once all of its wiser products are off
                if ((isBackendV2CountrySweden()
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserComfort?.isToggledOn == false)
                    || ((isBackendV2CountrySpain() || isBackendV2CountryFrance())
                            && wiserConfiguration?.wiserSafety?.isToggledOn == false
                            && wiserConfiguration?.wiserLighting?.isToggledOn == false
                            && wiserConfiguration?.wiserRollerShutter?.isToggledOn == false
                            && wiserConfiguration?.wiserHeating?.isToggledOn == false
                            && !isFDChecked)
                ) {
                    // For Spain and France, a checked FD answer keeps the solution from being
                    // unchecked. This branch never checks the solution itself.
                    _defaultDataRes.value?.smartHomeConfiguration?.smartHomeSolution?.isChecked = false
                }

                request = ConnectedEnergyMgtReq(
                    country = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            9 -> {
                request = ConnectedEnergyMgtReq(
                    country = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            // Answers are matched by `questionId` in both the configuration and heating type
            // lists. Questions without a matching answer keep their current option, and a null
            // `optionId` is stored as 0.
            13 -> {
                //Set the heating answers which user has selected
                _defaultDataRes.value?.wiserHeatingConfiguration?.forEach { heatingConfiguration ->
                    heatingConfiguration.heatingConfigurationQuestion?.forEach { question ->
                        oldRequest.newHeatingTypeAnswers?.find { it.questionId == question.questionId }
                            ?.let { answer ->
                                question.currentSelectedOptionId = answer.optionId ?: 0
                            }
                    }
                    heatingConfiguration.heatingTypeQuestions?.forEach { question ->
                        oldRequest.newHeatingTypeAnswers?.find { it.questionId == question.questionId }
                            ?.let { answer ->
                                question.currentSelectedOptionId = answer.optionId ?: 0
                            }
                    }
                }

                val productRangeId = selectedStyleRange?.productRangeId

                request = DwellingConfigChangeReq(
                    country = getCountryCodeLowerCase(),
                    dwellingSizeId = selectedDwellingSizeId,
                    productRangeId = productRangeId,
                    dwellingConfigurationSettings = DwellingConfigurationSettings(false),
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            25, 52 -> {

                // The answer is written to the room whose first product grouping has
                // `userDwellingRoomTypeId` equal to the answer's `roomId`. The `isNotEmpty` check
                // keeps `get(0)` off rooms with no grouping.
                oldRequest.newWiserAnswers?.get(0)?.let { answers ->
                    //Set the new option which user has selected
                    _defaultDataRes.value?.productListDefaultDevices?.let { productListDefaultDevice ->
                        val found =
                            productListDefaultDevice.find { it.productGrouping?.isNotEmpty() == true && it.productGrouping?.get(
                                0
                            )?.userDwellingRoomTypeId == answers.roomId }
                        // If no room or question matches, the request is still built with the
                        // unchanged devices.
                        if (found != null) {
                            //find and set updated value
                            val foundd = found.roomQuestions?.find { it.questionId == answers.questionId }

                            if (foundd != null) {
                                //set current selected option id as option has user has selected in new wiser answers list
                                foundd.currentSelectedOptionId = answers.optionId ?: 0
                            }
                        }
                    }

                    request = WiserSelectionReq(
                        country = getCountryCodeLowerCase(),
                        smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                        defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                        roomId = answers.roomId,
                        parentId = answers.questionId ?: 0,
                        wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                        wiserResponse = true
                    )
                }
            }

            11 -> {
                request = FdUnCheckReq(
                    country = getCountryCodeLowerCase(),
                    finalDevices = _fdSaveResponse.value?.finalDevices
                )
            }

            // The range answer is resolved as follows: RANGE question (key compared
            // case-insensitively), then the user's answer for it, then that option's mapping, then
            // the product range whose name equals the option key ignoring case. If any step finds
            // nothing, the country's `defaultFDRangeID` is used.
            30, 31, 32 -> {
                val fDSaveReqFdAnswer = oldRequest.newFDAnswers?.map {
                    // Null question or option ids become 0, while `roomId` is passed through
                    // unchanged.
                    Option(it.questionId ?: 0, it.optionId ?: 0, it.roomId, null)
                }

                // Final devices are sent only for Spain and France; other countries send null.
                val finalDevices =
                    if (!isBackendV2CountrySpain() && !isBackendV2CountryFrance()) null
                    else OtherMapper.getDevices(_defaultDataRes.value, null, null, _locale.value, quote.value, null)

                //Find the product range id from the range answer
                var productRangeId: Int? = null
                data.value?.fdQuestions?.find { it.questionKey.equals("RANGE", true) }?.let { fdRangeQuestion ->
                    fDSaveReqFdAnswer?.find { it.questionId == fdRangeQuestion.questionId }?.let { fdRangeFound ->
                        fdRangeQuestion.questionOptionMappings.find { it.optionId == fdRangeFound.optionId }?.let { fdRangeOption ->
                            productRangeId = data.value?.productRanges?.find { it1 -> it1.name.equals(fdRangeOption.optionKey, true) }?.productRangeId
                        }
                    }
                }

                // A null or zero selected size falls back to the country default size below.
                val dwellingSizeId = selectedDwellingSizeId

                request = FDSaveRequest(
                    country = getCountryCodeLowerCase(),
                    firstLoad = changeType == ChangeTypes.FD_SAVE_ON_START,
                    dwellingSizeId =
                    if (dwellingSizeId != null && dwellingSizeId != 0)
                        dwellingSizeId
                    else
                        _defaultDataRes.value?.countrySpec?.dwellingSizeId,
                    answers = fDSaveReqFdAnswer,
                    productRangeId = productRangeId
                        ?: _defaultDataRes.value?.countrySpec?.wdProductSpec?.defaultFDRangeID,
                    finalDevices = finalDevices,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserResponse = isConnectedEnergyManagementSelected(),
                    wiserHeatingConfigrationreq = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            // Unlike 30 to 32, this branch has no fallback to `defaultFDRangeID`. If the RANGE
            // mapping or product range is not found, `productRangeId` is sent as null.
            12 -> {
                //Start from the copied switchboard selection
                oldRequest.newFDAnswers = copiedSwitchBoardContextSelection.map {
                    NewFDAnswers(it.questionId, it.optionId, it.roomId)
                }

                //Reset the available house level FD answers to their default option
                data.value?.fdQuestions?.forEach { question ->
                    oldRequest.newFDAnswers?.find {
                        // Only house-level answers (null `roomId`) for available questions with
                        // `isFD == 1` are reset. Room-level answers keep their copied option.
                        it.roomId == null && it.questionId == question.questionId && question.isFD == 1 && question.isAvailable
                    }?.optionId = question.defaultOptionId
                }

                var productRangeId: Int? = null
                //Find the new range selected by user
                data.value?.fdQuestions?.find { it.questionKey.equals("RANGE", true) }?.let { question ->
                    question.questionOptionMappings.find { questionOptionMapping -> questionOptionMapping.optionId == oldRequest.fdRangeChanged?.fdRangeId }
                        ?.let { questionOptionMapping ->
                            //Find the range answer in new FD Answers list and update as per newly selected answer
                            oldRequest.newFDAnswers?.find { it1 ->
                                it1.roomId == null && it1.questionId == question.questionId
                            }?.optionId = questionOptionMapping.optionId

                            //Update the range id as well using question key as Range
                            productRangeId =
                                data.value?.productRanges?.find { it1 ->
                                    it1.name.equals(
                                        questionOptionMapping.optionKey,
                                        true
                                    )
                                }?.productRangeId
                        }
                }

                val options = oldRequest.newFDAnswers?.map { Option(it.questionId?:0, it.optionId?:0,it.roomId, null) }
                val finalDevices = OtherMapper.getDevices(_defaultDataRes.value, null, null, _locale.value, quote.value, null)

                // `firstLoad` is true only when no answers remain after the copy.
                request = FDSaveRequest(
                    country = getCountryCodeLowerCase(),
                    firstLoad = options.isNullOrEmpty(),
                    dwellingSizeId = selectedDwellingSizeId ?: 0,
                    answers = options,
                    productRangeId = productRangeId,
                    finalDevices = finalDevices,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserResponse = isConnectedEnergyManagementSelected(),
                    wiserHeatingConfigrationreq = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            10 -> {

                var fdSaveReqFdAnswer: List<Option>? = null
                var finalDevices: List<FinalDevice>? = null

                // Only Spain and France send the copied selection and final devices. Other
                // countries send null answers, which makes `firstLoad` true.
                if (isBackendV2CountrySpain() || isBackendV2CountryFrance()) {
                    //in case of Spain & France - update fd save request answers object
                    fdSaveReqFdAnswer =
                        copiedSwitchBoardContextSelection.map {
                            // The Connected Energy Management answer in this copied list is then
                            // forced to that question's first option, whatever was copied.
                            Option(it.questionId, it.optionId, it.roomId, null)
                        }
                    //update the option id for Connected Energy Management to its first option
                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.find { it.questionName == "CONNECTED_ENERGY_MANAGEMENT" }
                        ?.let { wiserQuestion ->
                            fdSaveReqFdAnswer?.find { it.questionId == wiserQuestion.questionId }
                                ?.let { option ->
                                    option.optionId = wiserQuestion.options[0].optionId ?: 0
                                }

                        }

                    //get final device for Spain & France
                    finalDevices = OtherMapper.getDevices(
                        _defaultDataRes.value, null, null, _locale.value, quote.value, null
                    )
                }

                request = FDSaveRequest(
                    country = getCountryCodeLowerCase(),
                    firstLoad = fdSaveReqFdAnswer.isNullOrEmpty(),
                    dwellingSizeId = selectedDwellingSizeId ?: 0,
                    answers = fdSaveReqFdAnswer,
                    productRangeId =
                    _defaultDataRes.value?.countrySpec?.wdProductSpec?.defaultFDRangeID,
                    finalDevices = finalDevices,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    wiserResponse = isConnectedEnergyManagementSelected(),
                    wiserHeatingConfigrationreq = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            14 -> {
                request = HousingRoomStyleReq(
                    country = getCountryCodeLowerCase(),
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    dwellingSizeId = selectedDwellingSizeId ?: 0,
                    productFrameColorId = oldRequest.wdStyleChanged?.frameColorId ?: 0,
                    wiserHeatingConfigrationreq = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            // Unlike 14, which sends every room, only the room whose first product grouping
            // matches `userDwellingRoomId` is sent. With no match, the list holds a single null.
            24 -> {
                request = HousingRoomStyleReq(
                    country = getCountryCodeLowerCase(),
                    defaultDevices = listOf(_defaultDataRes.value?.productListDefaultDevices?.find {
                        it.productGrouping?.get(0)?.userDwellingRoomTypeId == oldRequest.wdStyleChanged?.userDwellingRoomId
                    }),
                    dwellingSizeId = selectedDwellingSizeId ?: 0,
                    productFrameColorId = oldRequest.wdStyleChanged?.frameColorId ?: 0,
                    wiserHeatingConfigrationreq = _defaultDataRes.value?.wiserHeatingConfiguration,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration
                )
            }

            // Only the first entry of `roomChanged` is used, and missing ids and names become 0
            // and "". The same holds for the add, copy and delete branches below.
            17 -> {
                request = RoomRenameReq(
                    userDwellingRoomId = oldRequest.roomChanged?.get(0)?.userDwellingRoomId ?: 0,
                    roomName = oldRequest.roomChanged?.get(0)?.roomName ?: ""
                )
            }

            18 -> {
                // Missing type, range or frame colour ids are sent as 0.
                request = RoomAddReq(
                    country = getCountryCodeLowerCase(),
                    dwellingTypeId = selectedDwellingType?.dwellingTypeId ?: 0,
                    dwellingRoomId = oldRequest.roomChanged?.get(0)?.dwellingRoomId ?: 0,
                    productRangeId = selectedStyleRange?.productRangeId ?: 0,
                    productFrameColorId = selectedStyleFrameColor?.productFrameColorId ?: 0,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    wiserHeatingConfigrationreq = _defaultDataRes.value?.wiserHeatingConfiguration
                )
            }

            19 -> {
                request = RoomCopyReq(
                    country = getCountryCodeLowerCase(),
                    userDwellingRoomId = oldRequest.roomChanged?.get(0)?.userDwellingRoomId ?: 0,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    dwellingRoomId = oldRequest.roomChanged?.get(0)?.dwellingRoomId ?: 0
                )
            }

            20 -> {
                request = RoomDeleteReq(
                    country = getCountryCodeLowerCase(),
                    dwellingRoomId = oldRequest.roomChanged?.get(0)?.dwellingRoomId ?: 0,
                    userDwellingRoomId = oldRequest.roomChanged?.get(0)?.userDwellingRoomId ?: 0,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            /**
             * Wiser special load of the roller shutter changed:
             * 1. Updating the default data response with the current selection
             * 2. Hitting the quote api.
             */
            21 -> {

                var parentQuestionId: Int? = null

                //special load values 2 and 3 switch the special load on
                var isSpecialLoadOn = false
                // A null `shutterControlSpecialLoadChanged` leaves the special load off.
                oldRequest.shutterControlSpecialLoadChanged?.let { wiserSpecialLoadOrIndividual ->
                    isSpecialLoadOn = wiserSpecialLoadOrIndividual == 2 || wiserSpecialLoadOrIndividual == 3
                }

                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.rollerShutterSpecialLoads?.isToggledOn =
                    isSpecialLoadOn

                // The parent question id is captured only when the special load is off. When it is
                // on, `parentId` is sent as null.
                if (!isSpecialLoadOn) {
                    _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.wiserQuestions?.find { it.questionName == "WISER_ROLLER_SHUTTER_CONTROL" }?.let {
                        parentQuestionId = it.parentQuestionId
                        //select the second option of the roller shutter control question
                        it.currentSelectedOptionId = it.options[1].optionId ?: it.currentSelectedOptionId
                    }
                }

                request = WiserSelectionReq(
                    country = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    roomId = null,
                    parentId = parentQuestionId,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    wiserResponse = true
                )
            }

            // Only the first added entry is sent. Sweden always sends a price of 0.0, and missing
            // fields become 0 or "".
            40, 42 -> {
                request = AdditionalBomReq(
                    getCountryCodeLowerCase(),
                    _defaultDataRes.value?.additionalBomEntries,
                    0,
                    2,
                    AdditionalBomEntry(
                        oldRequest.additionalBomEntriesAdded?.get(0)?.additionalBOMEntryId
                            ?: 0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.bomCategoryId ?: 0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.description ?: "",
                        0.0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.eanReference ?: "",
                        oldRequest.additionalBomEntriesAdded?.get(0)?.categoryName
                            ?: "",
                        if (isBackendV2CountrySweden()) 0.0
                        else oldRequest.additionalBomEntriesAdded?.get(0)?.price?.toDouble() ?: 0.0,
                        oldRequest.additionalBomEntriesAdded?.get(0)?.quantity ?: "",
                        oldRequest.additionalBomEntriesAdded?.get(0)?.reference ?: ""
                    ),
                    0
                )
            }

            // For a modification only the entry id and quantity are carried; every other field is
            // blanked. The fourth argument is 3 here, against 2 for an addition.
            41, 43 -> {
                request = AdditionalBomReq(
                    getCountryCodeLowerCase(),
                    _defaultDataRes.value?.additionalBomEntries,
                    0,
                    3,
                    AdditionalBomEntry(
                        oldRequest.additionalBomEntriesModified?.get(0)?.additionalBomId
                            ?: 0,
                        0,
                        "",
                        0.0,
                        "",
                        "",
                        0.0,
                        oldRequest.additionalBomEntriesModified?.get(0)?.quantity
                            ?: "",
                        ""
                    ),
                    0
                )
            }

            53, 54 -> {

                // `thermostatSelected` is true only for `HUB_THERMOSTAT_SELECTED`; the other
                // change type in this branch clears it.
                _defaultDataRes.value?.smartHomeConfiguration?.wiserConfiguration?.thermostatSelected =
                    changeType == ChangeTypes.HUB_THERMOSTAT_SELECTED

                // The parent id is fixed at 64 for both thermostat change types.
                request = WiserSelectionReq(
                    country = getCountryCodeLowerCase(),
                    smartHomeConfiguration = _defaultDataRes.value?.smartHomeConfiguration,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices,
                    roomId = null,
                    parentId = 64,
                    wiserHeatingConfigurationList = _defaultDataRes.value?.wiserHeatingConfiguration,
                    wiserResponse = true
                )
            }

            23, 50 -> {

                //find product references from master data
                var reference: String? = ""
                var secondaryReference = ""
                // The product is looked up by id in master data, and its secondary reference is
                // sent as the EAN number.
                _masterDataRes.value?.masterData?.products?.find {
                    it.productId == (oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.productId ?: 0)
                }?.let { product ->
                    reference = product.reference
                    secondaryReference = product.secondaryReference ?: ""
                }

                // `deviceChangeType` 2 maps to 1, 3 maps to 3, and anything else, including null,
                // maps to 0.
                val addOrEdit = when (oldRequest.wdDeviceChanged?.get(0)?.deviceChangeType) {
                    2 -> 1
                    3 -> 3
                    else -> 0
                }

                // This is the change relative to the device's current quantity, sent as a
                // magnitude. The direction travels in `addOrEdit`. For example, a new quantity of
                // 5 against a current 2 sends 3, and a new 1 against a current 4 also sends 3.
                val quantityYetToAddOrRemove =
                    (oldRequest.wdDeviceChanged?.get(0)?.quantity ?: 0) - (oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.quantity
                        ?: 0)

                val req = listOf(
                    ProductsToUpdate(
                        productId = oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.productId
                            ?: 0,
                        reference = reference,
                        eanNumber = secondaryReference,
                        quantity = abs(quantityYetToAddOrRemove),
                        roomTypeId = 0
                    )
                )

                request = RoomDevicesUpdateReq(
                    country = getCountryCodeLowerCase(),
                    productToBeChanged = req,
                    roomTypeId = oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.fdDeviceAttributes?.dwellingRoomTypeId
                        ?: 0,
                    dwellingRoomId = oldRequest.wdDeviceChanged?.get(0)?.deviceDetails?.userDwellingRoomId
                        ?: 0,
                    addOrEdit = addOrEdit,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            26, 49, 51 -> {

                //find product references from master data
                var reference = ""
                var secondaryReference = ""
                _masterDataRes.value?.masterData?.products?.find {
                    it.productId == (oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.productId ?: 0)
                }?.let { product ->
                    reference = product.reference ?: ""
                    secondaryReference = product.secondaryReference ?: ""
                }

                val addOrEdit = when (oldRequest.wiserDeviceChanged?.get(0)?.deviceChangeType) {
                    2 -> 1
                    3 -> 3
                    else -> 0
                }

                val quantityYetToAddOrRemove =
                    (oldRequest.wiserDeviceChanged?.get(
                        0
                    )?.quantity ?: 0) - (oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.quantity
                        ?: 0)

                // Wiser devices are sent with `roomTypeId` 2, whereas 23 and 50 send 0.
                val req = listOf(
                    ProductsToUpdate(
                        productId = oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.productId
                            ?: 0,
                        reference = reference,
                        eanNumber = secondaryReference,
                        quantity = abs(quantityYetToAddOrRemove),
                        roomTypeId = 2
                    )
                )

                request = RoomDevicesUpdateReq(
                    country = getCountryCodeLowerCase(),
                    productToBeChanged = req,
                    roomTypeId = oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.fdDeviceAttributes?.dwellingRoomTypeId
                        ?: 0,
                    dwellingRoomId = oldRequest.wiserDeviceChanged?.get(0)?.deviceDetails?.userDwellingRoomId
                        ?: 0,
                    addOrEdit = addOrEdit,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices
                )

            }

            // Each changed entry is sent with its own quantity, not a difference from the current
            // one. The `addOrEdit` value is fixed at 2.
            22 -> {

                val req = mutableListOf<ProductsToUpdate>()
                oldRequest.wdDeviceChanged?.forEach { changed ->
                    req.add(
                        ProductsToUpdate(
                            productId = changed?.productDetails?.productId
                                ?: 0,
                            reference = changed?.productDetails?.reference
                                ?: "",
                            eanNumber = changed?.productDetails?.eanReference
                                ?: "",
                            quantity = changed?.quantity ?: 0,
                            roomTypeId = 0
                        )
                    )
                }

                //find the room type of the room in which the product quantity is updated
                val roomTypeId = _defaultDataRes.value?.productListDefaultDevices?.find {
                    // The room type comes from the default device group whose first grouping's
                    // `userDwellingRoomTypeId` equals the first change's `roomId`. A null `roomId`
                    // or no match sends 0.
                    oldRequest.wdDeviceChanged?.get(0)?.roomId != null &&
                            it.productGrouping?.get(0)?.userDwellingRoomTypeId == oldRequest.wdDeviceChanged?.get(0)?.roomId
                }?.dwellingRoomTypeId

                request = RoomDevicesUpdateReq(
                    country = getCountryCodeLowerCase(),
                    productToBeChanged = req,
                    roomTypeId = roomTypeId ?: 0,
                    dwellingRoomId = oldRequest.wdDeviceChanged?.get(0)?.roomId ?: 0,
                    addOrEdit = 2,
                    defaultDevices = _defaultDataRes.value?.productListDefaultDevices
                )
            }

            44, 45, 46, 47 -> {
                // Only the first discount entry is sent, and a missing percentage becomes 0.0.
                request = DiscountAppliedReq(
                    oldRequest.discountAdded?.get(0)?.discountPercentage ?: 0.0
                )
            }

            48 -> {
                // The VAT amount travels in the same request type as a discount percentage.
                request = DiscountAppliedReq(oldRequest.vatAmountChanged?.vatAmount ?: 0.0)
            }

            33, 38, 39 -> {
                // Null question or option ids become 0; a null answer list is sent as null.
                request = VDIReq(
                    getCountryCodeLowerCase(),
                    oldRequest.newVdiAnswers?.map { Option(it.questionId ?: 0, it.optionId ?: 0, it.roomId, null) }
                )
            }

            34 -> {
                // This clears the VDI answers by sending null.
                request = VDIReq(getCountryCodeLowerCase(), null)
            }

            else -> {}
        }

        // The `when` above has already run for `NONE`, so any branch that ordinal maps to may have
        // changed state before this return. No quote request is sent in that case.
        if (changeType == ChangeTypes.NONE) return

        val raw = repository.getQuote(
            countryCode = getCountryCodeLowerCase(),
            localeCode = languageCode,
            quoteRequest = request,
            changeType = changeType
        )

        // The response is handled together with the request that produced it and the original
        // request.
        handleRawQuoteResponse(
            oldRequest = oldRequest,
            request = request,
            rawQuoteResponse = raw,
            flag = flag,
            productListScreen = productListScreen,
            changeType = changeType
        )
    }
}
